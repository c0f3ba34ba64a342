/*
 * Holds one restock request as a data class. Every field defaults to a placeholder (-1, empty
 * strings, a default Item and a default Seller), so an instance can be built with no arguments.
 */
package restock

import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller

data class Restock(
    val id: Int = -1,
    val status: Int = -1,
    val requestedDate: String = "", //신청날짜
    val disableDate: String = "",
    val item: Item = Item(),
    val seller: Seller = Seller()
) {
    /**
     * The status field keeps a raw Int, and each constant pairs one such id with its display text.
     * UNKNOWN uses -1, the same value as the field's default.
     */
    enum class RestockStatus(val id: Int, val text: String) {
        UNKNOWN(-1, ""),
        WAITING(0, "알림 대기"),
        COMPLETED(1, "알림 완료"),
        RELEASED(2, "알림 해제됨"),
        HIDDEN(3, "숨김")
    }
}
