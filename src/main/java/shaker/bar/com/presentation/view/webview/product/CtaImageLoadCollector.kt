/*
 * Loads each emitted Int into the CTA image view with Glide, which treats an Int as a resource id.
 */
package shaker.bar.com.presentation.view.webview.product

import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector

internal class CtaImageLoadCollector(
    private val activity: ProductDetailWebViewActivity
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // Starts a new Glide request for every emission, so each value replaces the image shown
        // before.
        Glide.with(activity.binding.root.context)
            .load(value)
            .into(activity.binding.imgCta)
    }
}
