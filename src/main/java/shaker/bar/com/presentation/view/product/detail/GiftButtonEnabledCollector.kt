/*
 * Copies each emitted flag onto the isEnabled state of btnGift; GiftButtonVisibilityCollector
 * drives its visibility.
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector

class GiftButtonEnabledCollector(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(activity) {
            binding.btnGift.isEnabled = value
        }
    }
}
