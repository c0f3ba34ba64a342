package shaker.bar.com.presentation.view

import app.domain.model.BaseViewModel
import category.CategoryType

class DeepLinkViewModel : BaseViewModel() {

    /**
     * Sealed so that a when over the actions must cover every case; adding a subclass breaks such
     * a when until it is handled.
     */
    sealed class DeepLinkAction {
        data object Improve : DeepLinkAction()                  // 개선요청

        data class Tag(val title: String, val tagId: String, val categoryType: CategoryType) : DeepLinkAction()

        data object Update : DeepLinkAction()

        data class UpdateDetail(val id: Int) : DeepLinkAction() // id = 공지 ID

        data object UpdateList : DeepLinkAction()               // 공지 전체 목록

        data class Web(
            val url: String,
            val hideShareButton: Boolean,
        ) : DeepLinkAction()
    }

    /**
     * Each value is a deep link path with its leading slash. Several paths are prefixes of others,
     * such as /item and /item/top or /search and /search/seller/result, so a lookup must compare
     * whole paths or the shorter route would win.
     */
    enum class DeepLinkRoute(val value: String) {
        // Main Tabs
        TAB_HOME("/tab/home"),
        TAB_STORE_MAP("/tab/storemap"),
        TAB_SELLER_MAP("/tab/seller-map"),
        TAB_WISH("/tab/wishlist"),
        TAB_MYPAGE("/tab/mypage"),

        CART("/cart"),
        SEARCH_ITEM("/search"),
        SEARCH_ITEM_RESULT("/search/result"),
        SEARCH_SELLER("/search/seller"),
        SEARCH_SELLER_RESULT("/search/seller/result"),
        WEB("/web"),
        EXTERNAL_WEB("/external-web"),
        FULL_WEB("/full-web"),
        MODAL_WEB("/modal-web"),
        WEBVIEW("/webview"),
        EXTERNAL_WEBVIEW("/external-webview"),
        MODAL_WEBVIEW("/modal-webview"),

        ITEM("/item"),
        ITEM_TOP("/item/top"),
        ITEM_GROUP("/item/group"),
        SELLER_CATALOG("/item/sellers/catalog"),
        BEST("/item/best"),
        CATEGORY("/item/category"),
        TAG("/item/tag"),
        REVIEW("/item/review"),
        REVIEW_FEED("/review/feed"),
        PARTNER("/partner"),
        STORE("/store"),
        CU("/cu"),
        CuBar("/cu-bar"),
        SHIPMENT("/shipment"),
        GLOBAL_SHIPMENT("/global-shipment"),
        DUTYFREESHOP("/dutyfreeshop"),
        INVITE("/invite"),
        BENEPIA("/benepia"),
        SELLER("/seller"),
        BANNER("/banner"),
        RELATED("/related"),

        NOTICE("/notice"),
        SERVICE_UPDATE("/service-update"),
        SETTING("/setting"),
        SETTING_ALARM("/setting/alarm"),
        ORDER("/order"),
        FAQ("/faq"),
        /**
         * Listed with the settings routes, but its path sits under /tab/home, so it is another
         * prefix case.
         */
        PICKUP_AREA("/tab/home/area"),
        SECTION("/section"),
        IMPROVE("/improve"),
        COUPON_ITEMS("/coupon/items"),

        MY_REVIEW("/my-review"),
        MY_POINT("/my-point"),
        MY_COUPON("/my-coupon"),
        COUPON_LIST("/coupons"),
        ITEM_DISCOUNT_GROUP("/item/discount-group"),
        POPUP_NOTICE("/popup-notice"),
        POPUP_WEBVIEW("/popup-webview"),
        POPUP_WEB("/popup-web"),
        NOTIFICATION("/notification"),
        RESET_PASSWORD("/reset-password"),
        LOGIN("/login"),
        REPURCHASE("/frequently-purchase"),
        CONTACT("/contact"),
    }
}
