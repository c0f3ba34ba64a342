/*
 * Hands each dialog event from an error flow to the activity's processError extension.
 */
package shaker.bar.com.presentation.view.seller.detail

import app.data.error.DialogEvent
import app.util.processError

/**
 * 에러 처리 수집기
 */
class ProcessErrorCollector(private val activity: SellerActivity) {
    suspend operator fun invoke(event: DialogEvent) {
        activity.processError(event)
    }
}
