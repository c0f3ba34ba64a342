/*
 * Sends each item index it receives to the activity's startPayment.
 */
package shaker.bar.com.presentation.view.seller.select

class ItemIndexDispatch(private val activity: SellerSelectActivity) : suspend (Int) -> Unit {
    override suspend operator fun invoke(itemIndex: Int) {
        activity.startPayment(itemIndex)
    }
}
