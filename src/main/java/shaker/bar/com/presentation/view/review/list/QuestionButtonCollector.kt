/*
 * Shows the question button only while the emitted string equals the name of
 * ReviewSort.RecommendedSort, and any other name hides it.
 */
package shaker.bar.com.presentation.view.review.list

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import app.data.error.ReviewSort

internal class QuestionButtonCollector(private val activity: ReviewListActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.btnQuestion.visibility = if (value == ReviewSort.RecommendedSort.name) View.VISIBLE else View.GONE
    }
}
