/*
 * Shows each emitted wish count in the wish-count text view after passing it through
 * TextUtils2.getFormatThousands.
 */
package shaker.bar.com.presentation.view.webview.product

import kotlinx.coroutines.flow.FlowCollector
import app.util.TextUtils2

internal class WishCountCollector(
    private val activity: ProductDetailWebViewActivity
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val count = value
        activity.binding.tvWishCount.text = TextUtils2.getFormatThousands(count)
    }
}
