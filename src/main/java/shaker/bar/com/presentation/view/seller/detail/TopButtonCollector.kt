/*
 * Sets the top button's visibility from a flag: true hides the button and false shows it.
 */
package shaker.bar.com.presentation.view.seller.detail

import android.view.View

/**
 * 최상단 버튼 수집기
 */
class TopButtonCollector(private val activity: SellerActivity) {
    suspend operator fun invoke(visible: Boolean) {
        activity.binding.btnTop.visibility = when (visible) {
            true -> View.GONE
            else -> View.VISIBLE
        }
    }
}
