/*
 * Shows loadingProgress while the flow emits true and hides it on false. Every false emission also
 * calls sendViewEvent, so repeated false values send it repeatedly.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class LoadingProgressVisibilityObserver(private val activity: ProductDetailNewActivity) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(activity.binding) {
            loadingProgress.visibility = if (value) View.VISIBLE else View.GONE

            //view event once loading has finished
            if (!value) activity.viewModel.sendViewEvent()
        }
    }
}
