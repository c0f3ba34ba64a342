/*
 * Enables or disables the quantity-plus button to match each received flag.
 */
package shaker.bar.com.presentation.view.seller.select

class PlusButtonEnabledUpdate(private val activity: SellerSelectActivity) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(plusButtonEnabled: Boolean) {
        activity.binding.container.btnQuantityPlus.isEnabled = plusButtonEnabled
    }
}
