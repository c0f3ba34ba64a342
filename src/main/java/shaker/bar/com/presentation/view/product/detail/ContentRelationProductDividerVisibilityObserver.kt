/*
 * Collects Boolean values from a flow and toggles dividerContentRelationProduct: true makes it
 * visible, and false sets GONE so the divider takes no layout space.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class ContentRelationProductDividerVisibilityObserver(private val activity: ProductDetailNewActivity) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(activity.binding) {
            dividerContentRelationProduct.visibility = if (value) View.VISIBLE else View.GONE

        }

    }
}
