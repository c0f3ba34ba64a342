package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.delay
import app.util.TextUtils2 as PriceFormatter

internal suspend fun ProductDetailNewViewModel.tickRemainTime(remainSeconds: Int) {
    mutableCode.value = "할인 ${PriceFormatter.formatRemainingTime(remainSeconds)} 남음"

    // Suspends one second so a per-second loop advances in real time.
    delay(1000)
}
