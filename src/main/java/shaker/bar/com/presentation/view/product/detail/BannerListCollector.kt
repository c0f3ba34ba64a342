/*
 * Pushes each emitted banner list into the activity's banner section, hiding the section when the
 * list is empty and still handing the list to bannerAdapter.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import app.promo.Banner
import kotlinx.coroutines.flow.FlowCollector

class BannerListCollector(
    private val activity: ProductDetailNewActivity
) : FlowCollector<List<Banner>> {
    override suspend fun emit(value: List<Banner>) {
        with(activity) {
            binding.layoutBanner.visibility =
                if (value.isNotEmpty()) View.VISIBLE else View.GONE
            bannerAdapter.setItems(value)
        }
    }
}
