/*
 * Posts a wish event on the shared event bus from any coroutine scope so other subscribers can
 * react.
 */
package shaker.bar.com.presentation.view.product.detail

import event.BusEvent
import kotlinx.coroutines.CoroutineScope
import shaker.bar.com.presentation.support.EventBus

private suspend fun CoroutineScope.postWishEventBus() {
    EventBus.post(BusEvent.WishEvent)
}
