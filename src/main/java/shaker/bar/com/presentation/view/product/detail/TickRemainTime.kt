/*
 * Sets the remaining-time text, then suspends one second so successive ticks are spaced apart.
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.delay
import app.util.formatRemainingTime

internal suspend fun ProductDetailNewViewModel.tickRemainTime(remainSeconds: Int) {
    _remainTimeText.value = "할인 ${formatRemainingTime(remainSeconds)} 남음"

    delay(1000)
}
