/*
 * Applies each Int from a flow to the group-purchase progress bar and recolors two labels. The bar
 * tint, the count text color and the rate text color each use their own thresholds, so one value
 * can pick different colors for each.
 */
package shaker.bar.com.presentation.view.product.detail

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import shaker.bar.com.R
import kotlinx.coroutines.flow.FlowCollector

class GroupPurchaseProgressObserver(private val activity: ProductDetailNewActivity) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        with(activity.binding) {

            // There are four bands: any value up to 0 gives blue50, 1–40 gives blue100, 41–99
            // gives blue400, and 100 or more gives blue500. For example, 40 picks blue100 and 41
            // picks blue400.
            val progressColor = when (value) {
                in Int.MIN_VALUE..0 -> ContextCompat.getColor(root.context, R.color.blue50)
                in 1..40 -> ContextCompat.getColor(root.context, R.color.blue100)
                in 41..99 -> ContextCompat.getColor(root.context, R.color.blue400)
                else -> ContextCompat.getColor(root.context, R.color.blue500)
            }
            //progress 값과 색상 설정
            with(progressGroupPurchaseArchiveRate) {
                progress = value
                progressTintList = ColorStateList.valueOf(progressColor)
            }

            // The count text is blue500 up to 40 and white from 41 on.
            val archiveTextColor = when {
                value <= 40 -> ContextCompat.getColor(root.context, R.color.blue500)
                else -> ContextCompat.getColor(root.context, R.color.white)
            }
            // The rate text turns white only at 100 or more. A value of 70 makes the count white
            // but leaves the rate blue500.
            val achievementRateTextColor = when {
                value < 100 -> ContextCompat.getColor(root.context, R.color.blue500)
                else -> ContextCompat.getColor(root.context, R.color.white)
            }

            tvGroupPurchaseCount.setTextColor(archiveTextColor)
            tvGroupPurchaseAchievementRate.setTextColor(achievementRateTextColor)
        }

    }
}
