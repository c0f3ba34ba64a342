/*
 * Posts a wish-changed event on the shared event bus.
 */
package shaker.bar.com.presentation.view.product.detail

import event.WishEvent
import shaker.bar.com.presentation.support.EventBus

suspend fun postWishEventBus() {
    EventBus.post(WishEvent.Changed)
}
