/*
 * Shows or hides the map layout on the product detail screen, following each emitted Boolean.
 */
package shaker.bar.com.presentation.view.product.detail

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class MapLayoutObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.layoutMap.isVisible = value
    }
}
