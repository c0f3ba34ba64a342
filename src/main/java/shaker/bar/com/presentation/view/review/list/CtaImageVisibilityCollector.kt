/*
 * Switches the call-to-action image between VISIBLE and GONE for each emitted Boolean, and GONE
 * also frees its layout space.
 */
package shaker.bar.com.presentation.view.review.list

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class CtaImageVisibilityCollector(private val activity: ReviewListActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.imgCta.visibility = if (value) View.VISIBLE else View.GONE
    }
}
