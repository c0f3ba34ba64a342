/*
 * Writes each emitted string into the call-to-action label, so the latest emission is the text
 * shown.
 */
package shaker.bar.com.presentation.view.review.list

import kotlinx.coroutines.flow.FlowCollector

internal class CtaTextCollector(private val activity: ReviewListActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.tvCta.text = value
    }
}
