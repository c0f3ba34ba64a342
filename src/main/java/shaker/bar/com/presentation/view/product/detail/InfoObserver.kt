/*
 * Sets the info text from each emitted string and hides the info layout whenever that string is
 * empty.
 */
package shaker.bar.com.presentation.view.product.detail

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class InfoObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.tvInfo.text = value
        activity.binding.layoutInfo.isVisible = value.isNotEmpty()
    }
}
