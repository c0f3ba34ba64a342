/*
 * Enables or disables the call-to-action button to match each Boolean emitted by the flow it
 * collects.
 */
package shaker.bar.com.presentation.view.review.list

import kotlinx.coroutines.flow.FlowCollector

internal class CtaEnabledCollector(private val activity: ReviewListActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.btnCta.isEnabled = value
    }
}
