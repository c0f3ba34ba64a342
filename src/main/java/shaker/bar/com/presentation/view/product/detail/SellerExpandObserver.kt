/*
 * Switches the seller section between expanded and collapsed states. On true, the toggle shows an
 * upward chevron and the address may wrap to 2 lines. On false, it shows a downward chevron and
 * the address is limited to 1 line.
 */
package shaker.bar.com.presentation.view.product.detail

import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.R

internal class SellerExpandObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = with(activity.binding) {
        val id = if (value) {
            R.drawable.ic_chevron_top_outline
        } else {
            R.drawable.ic_chevron_bottom_outline
        }
        toggleSellerExpand.setImageDrawable(
            ContextCompat.getDrawable(
                root.context,
                id
            )
        )
        tvSellerAddress.maxLines = if (value) 2 else 1
    }
}
