/*
 * Swaps between the CTA button and the restock button from a single Boolean.
 */
package shaker.bar.com.presentation.view.webview.product

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class CtaRestockVisibilityCollector(
    private val activity: ProductDetailWebViewActivity
) : FlowCollector<Boolean> {

    // Out of stock swaps the CTA button for the restock button.
    override suspend fun emit(value: Boolean) {
        val btnCta = activity.binding.btnCta
        // The two visibilities are always opposite: true hides btnCta and shows btnRestock, and
        // false does the reverse, so exactly one is visible after each emission.
        btnCta.visibility = if (!value) View.VISIBLE else View.GONE
        val btnRestock = activity.binding.btnRestock
        btnRestock.visibility = if (value) View.VISIBLE else View.GONE
    }
}
