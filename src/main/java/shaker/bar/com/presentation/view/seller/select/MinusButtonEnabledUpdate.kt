/*
 * Enables or disables the quantity-minus button to match each received flag.
 */
package shaker.bar.com.presentation.view.seller.select

class MinusButtonEnabledUpdate(private val activity: SellerSelectActivity) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(minusButtonEnabled: Boolean) {
        activity.binding.container.btnQuantityMinus.isEnabled = minusButtonEnabled
    }
}
