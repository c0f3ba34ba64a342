/*
 * Recomputes the expected date whenever a new item and seller pair arrives, passing the pair's
 * item first and its seller second.
 */
package shaker.bar.com.presentation.view.seller.select

import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller

/** 아이템·셀러 쌍이 바뀌면 예상 날짜 갱신 */
internal fun SellerSelectActivity.ItemSellerPairHandler(itemSellerPair: Pair<Item, Seller>) {
	updateExpectedDate(itemSellerPair.first, itemSellerPair.second)
}
