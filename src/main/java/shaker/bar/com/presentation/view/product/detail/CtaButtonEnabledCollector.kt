/*
 * Copies each emitted flag onto the isEnabled state of btnCta; false disables the button but
 * leaves it visible.
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector

class CtaButtonEnabledCollector(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(activity) {
            binding.btnCta.isEnabled = value
        }
    }
}
