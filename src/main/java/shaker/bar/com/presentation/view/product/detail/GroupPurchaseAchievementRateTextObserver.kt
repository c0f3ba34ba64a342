/*
 * Writes each string from a flow into tvGroupPurchaseAchievementRate, then passes the literal "달성"
 * and the body2_400 style to changePartialStyle on that view.
 */
package shaker.bar.com.presentation.view.product.detail

import app.util.changePartialStyle
import shaker.bar.com.R
import kotlinx.coroutines.flow.FlowCollector

class GroupPurchaseAchievementRateTextObserver(private val activity: ProductDetailNewActivity) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        with(activity.binding) {
            tvGroupPurchaseAchievementRate.text = value
            // This runs after the text is assigned, so the styling call acts on the new value
            // rather than the old one.
            tvGroupPurchaseAchievementRate.changePartialStyle(
                root.context,
                "달성",
                R.style.body2_400
            )
        }
    }
}
