package app.data.error

/** Page whose banners are asked for; value is the page type sent to the banner api. */
enum class BannerPlacement(val value: Int) {
    HOME(0),
    MYPAGE(1),
    PAYMENT_LIST(2),
    STORE(4),
    SHIPMENT(5),
    PICKUP_LOCATION(7),
    HOME_MIDDLE(8),
    SEARCH_RESULT(10),
    PARTNER(17),
    GLOBAL_SHIPMENT(18),
    TELVATRO(19),
    CU_BAR(20),
    CU(21),
    SELLER_CU(22),
    SELLER_CU_BAR(23),
    STORE_MAP(24)
}
