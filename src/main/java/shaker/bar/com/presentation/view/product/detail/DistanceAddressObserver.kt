/*
 * Shows the distance-and-address row when the collected flow emits true, and removes it from
 * layout with GONE when it emits false.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class DistanceAddressObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = with(activity.binding) {
        layoutDistanceAddress.visibility = if (value) View.VISIBLE else View.GONE
    }
}
