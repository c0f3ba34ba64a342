/*
 * Shows or hides the gift button from each emitted Boolean. False uses GONE, so the button frees
 * its space.
 */
package shaker.bar.com.presentation.view.webview.product

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class GiftVisibilityCollector(
    private val activity: ProductDetailWebViewActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val btnGift = activity.binding.btnGift
        btnGift.visibility = if (value) View.VISIBLE else View.GONE
    }
}
