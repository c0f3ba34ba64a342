/*
 * Picks the time-sale display from the item's remaining days: a D-day text when positive, a
 * per-second ticking text when zero, and hiding the sale when negative.
 */
package shaker.bar.com.presentation.view.product.detail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import shaker.bar.com.domain.model.product.Item

suspend fun ProductDetailNewViewModel.setRemainTimeSaleState(item: Item) {
    val remainDay = item.remainDay
    if (remainDay > 0) {
        val message = "할인 종료 D-${remainDay}"
        _remainTimeText.emit(message)
    } else if (remainDay == 0L) {
        val remainSecond = item.getRemainSecond(item.timeSaleEndAt)
        // Integer division truncates, so 90500 gives 90; the range below yields remainSecond + 1
        // ticks, launched in viewModelScope.
        val seconds = item.getTimeMilliSecond(item.timeSaleEndAt) / 1000

        // One tick per remaining second, each followed by a one-second delay
        (0..remainSecond.toInt()).asSequence()
            .asFlow()
            .onEach { tickRemainTime(seconds.toInt()) }
            .launchIn(viewModelScope)
            .start()
    } else {
        _isShowTimeSale.emit(false)
    }
}
