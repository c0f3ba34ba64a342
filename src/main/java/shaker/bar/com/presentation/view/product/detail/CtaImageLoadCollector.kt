/*
 * Loads each emitted Int into imgCta with Glide, which treats an Int model as an Android resource
 * id; CtaImageVisibilityCollector handles visibility.
 */
package shaker.bar.com.presentation.view.product.detail

import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector

class CtaImageLoadCollector(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        with(activity) {
            Glide.with(binding.root.context)
                .load(value)
                .into(binding.imgCta)
        }
    }
}
