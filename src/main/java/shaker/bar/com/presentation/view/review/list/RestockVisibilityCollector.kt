/*
 * Keeps the CTA button and the restock button exclusive: true shows restock and hides the CTA, and
 * false does the reverse.
 */
package shaker.bar.com.presentation.view.review.list

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class RestockVisibilityCollector(private val activity: ReviewListActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.btnCta.visibility = if (!value) View.VISIBLE else View.GONE
        activity.binding.btnRestock.visibility = if (value) View.VISIBLE else View.GONE
    }
}
