package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.domain.model.product.Item

class RelationProductListCollector(
    private val activity: ProductDetailNewActivity
) : FlowCollector<List<Item>> {
    override suspend fun emit(value: List<Item>) {
        with(activity) {
            // An empty list hides the relation product section, but relationProductAdapter still
            // receives the list.
            binding.layoutRelationProduct.visibility =
                if (value.isEmpty()) View.GONE else View.VISIBLE
            relationProductAdapter.setItem(value)
        }
    }
}
