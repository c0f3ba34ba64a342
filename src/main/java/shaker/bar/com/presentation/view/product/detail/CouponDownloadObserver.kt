/*
 * Sets the coupon download label to each collected string and leaves its visibility unchanged,
 * even for an empty string.
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector

class CouponDownloadObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.tvCouponDownload.text = value
    }
}
