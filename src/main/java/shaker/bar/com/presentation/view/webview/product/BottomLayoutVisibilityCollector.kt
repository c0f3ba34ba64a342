/*
 * Shows or hides the activity's bottom layout from a stream of Boolean values, applying one
 * visibility change per emitted value.
 */
package shaker.bar.com.presentation.view.webview.product

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class BottomLayoutVisibilityCollector(
    private val activity: ProductDetailWebViewActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val layoutBottom = activity.binding.layoutBottom
        // False uses GONE rather than INVISIBLE, so the hidden layout frees its space.
        layoutBottom.visibility = if (value) View.VISIBLE else View.GONE
    }
}
