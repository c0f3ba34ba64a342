package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.domain.model.product.Item

class CategoryProductListCollector(
    private val activity: ProductDetailNewActivity
) : FlowCollector<List<Item>> {
    override suspend fun emit(value: List<Item>) {
        with(activity) {
            // An empty list hides the category product section, but categoryProductAdapter still
            // receives the list.
            binding.layoutCategoryProduct.visibility =
                if (value.isEmpty()) View.GONE else View.VISIBLE
            categoryProductAdapter.setItem(value)
        }
    }
}
