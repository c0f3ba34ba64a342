/*
 * Writes each emitted string into the category product title text view and leaves visibility
 * alone, even for empty text.
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector

class CategoryProductTitleCollector(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        with(activity) {
            binding.tvCategoryProductTitle.text = value
        }
    }
}
