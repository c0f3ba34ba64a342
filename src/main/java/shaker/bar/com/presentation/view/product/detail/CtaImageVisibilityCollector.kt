/*
 * Shows imgCta for true and hides it with GONE for false; CtaImageLoadCollector loads the image
 * itself.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class CtaImageVisibilityCollector(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(activity) {
            binding.imgCta.visibility =
                if (value) View.VISIBLE else View.GONE
        }
    }
}
