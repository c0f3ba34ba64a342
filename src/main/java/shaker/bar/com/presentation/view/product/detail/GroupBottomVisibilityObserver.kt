/*
 * Collects Boolean values from a flow and shows groupBottomLayout on true; on false it is GONE and
 * takes no space.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class GroupBottomVisibilityObserver(private val activity: ProductDetailNewActivity) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(activity.binding) {
            groupBottomLayout.visibility = if (value) View.VISIBLE else View.GONE
        }
    }
}
