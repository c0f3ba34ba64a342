/*
 * Shows or hides the activity's bottom layout for each Boolean emitted by the flow it collects.
 */
package shaker.bar.com.presentation.view.review.list

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class BottomLayoutVisibilityCollector(private val activity: ReviewListActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The launching intent may force the bottom bar to stay hidden
        val hideBottom = activity.intent.getBooleanExtra("arg_hide_bottom_button", false)
        // The extra is read again on every emission, and while it is set even an emitted true
        // leaves the bar GONE.
        if (hideBottom) {
            activity.binding.layoutBottom.visibility = View.GONE
        } else {
            activity.binding.layoutBottom.visibility = if (value) View.VISIBLE else View.GONE
        }
    }
}
