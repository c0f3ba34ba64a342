/*
 * Collects Boolean values from a flow and toggles dividerDateInfoBanner: true shows it, and false
 * sets GONE so it takes no layout space.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class DateInfoBannerDividerVisibilityObserver(private val activity: ProductDetailNewActivity) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(activity.binding) {
            dividerDateInfoBanner.visibility = if (value) View.VISIBLE else View.GONE

        }

    }
}
