/*
 * Shows or hides the CTA image from each emitted Boolean, so the view follows the latest value.
 */
package shaker.bar.com.presentation.view.webview.product

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class CtaImageVisibilityCollector(
    private val activity: ProductDetailWebViewActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val imgCta = activity.binding.imgCta
        // GONE rather than INVISIBLE, so the hidden image frees its space in the layout.
        imgCta.visibility = if (value) View.VISIBLE else View.GONE
    }
}
