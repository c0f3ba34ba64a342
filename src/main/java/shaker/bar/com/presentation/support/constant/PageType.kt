/*
 * Maps each screen kind to an integer code; PARTNER holds code 17.
 */
package shaker.bar.com.presentation.support.constant

enum class PageType(val value: Int) {

    HOME(0),
    MYPAGE(1),
    PAYMENT_LIST(2),
    BENEFIT(3),
    STORE(4),
    SHIPMENT(5),
    PRODUCT_DETAIL(6),
    PICKUP_LOCATION(7),
    HOME_MIDDLE(8),
    SEARCH(9),
    SEARCH_RESULT(10),
    PRODUCT_DETAIL_PARTNER(11),
    PRODUCT_DETAIL_STORE(12),
    PRODUCT_DETAIL_CU(13),
    PRODUCT_DETAIL_SHIPMENT(14),
    /**
     * Codes 15 and 16 are unused, so PARTNER's value 17 differs from its ordinal 15.
     */
    PARTNER(17)

}
