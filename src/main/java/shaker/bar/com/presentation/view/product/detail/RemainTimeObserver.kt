/*
 * Shows each collected remaining-time string, then uses TextColorUtil to color two keywords inside
 * that text white.
 */
package shaker.bar.com.presentation.view.product.detail

import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.R
import app.util.TextColorUtil

class RemainTimeObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.tvRemainTime.text = value
        // Each call passes the view, one keyword and the white color, which is resolved from
        // resources through the root view's context.
        TextColorUtil.changePartialColor(activity.binding.tvRemainTime, "할인", ContextCompat.getColor(activity.binding.root.context, R.color.white))
        TextColorUtil.changePartialColor(activity.binding.tvRemainTime, "남음", ContextCompat.getColor(activity.binding.root.context, R.color.white))
    }
}
