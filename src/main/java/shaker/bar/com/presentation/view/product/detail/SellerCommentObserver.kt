/*
 * Shows the seller comment block only for a non-empty emitted string and puts that string in its
 * text view; an empty string collapses the block.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class SellerCommentObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) = with(activity.binding) {
        layoutSellerComment.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
        tvSellectComment.text = value
    }
}
