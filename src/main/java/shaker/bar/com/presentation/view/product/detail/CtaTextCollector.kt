/*
 * Writes each emitted string as-is into the tvCta text view, replacing the earlier text.
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector

class CtaTextCollector(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        with(activity) {
            binding.tvCta.text = value
        }
    }
}
