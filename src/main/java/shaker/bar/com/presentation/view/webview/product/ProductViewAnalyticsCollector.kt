/*
 * Reports a product view to two ad analytics SDKs, sending the item id to both.
 */
package shaker.bar.com.presentation.view.webview.product

import analytics2.FacebookEvents
import analytics2.KakaoAdEvents
import shaker.bar.com.domain.model.product.Item

internal class ProductViewAnalyticsCollector {

    suspend operator fun invoke(item: Item) {
        KakaoAdEvents.sendViewContentEvent(item.id)
        // Facebook also receives category and subcategory, while Kakao receives only the id.
        FacebookEvents.sendViewContentEvent(
            item.id,
            item.category,
            item.subcategory
        )
    }
}
