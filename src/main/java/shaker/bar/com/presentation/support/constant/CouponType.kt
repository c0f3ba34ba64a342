/*
 * Lists coupon kinds, each with a numeric code and a Korean label.
 */
package shaker.bar.com.presentation.support.constant

enum class CouponType(val value: Int, val koName: String) {

    PRODUCT(0, "상품 쿠폰"),
    CART(1, "장바구니 쿠폰")

}
