/*
 * Posts a single CartEvent.Updated to EventBus each time it is called.
 */
package shaker.bar.com.presentation.view.product.detail

import event.CartEvent
import kotlinx.coroutines.CoroutineScope
import shaker.bar.com.presentation.support.EventBus

internal suspend fun CoroutineScope.postCartEventBus() {
    EventBus.post(CartEvent.Updated)
}
