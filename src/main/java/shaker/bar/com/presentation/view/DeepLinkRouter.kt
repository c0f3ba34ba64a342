/*
 * Routes an incoming deep link URI to one handler on DeepLinkViewModel. The path is normalised
 * first, then checked twice before any route is tried: an empty path and a link that needs a
 * version update each emit a single action on the view model's collector and stop there. Otherwise
 * the path is compared against each DeepLinkRoute value, and the matching handler runs, some with
 * the full URI and some without it. DeepLinkRouter wraps the URI and view model as a suspend
 * function value, so the routing can be handed to a coroutine launcher as its body.
 */
package shaker.bar.com.presentation.view

import android.net.Uri
import app.util.needsVersionUpdate
import kotlinx.coroutines.CoroutineScope

/**
 * DeepLink URI를 분석하여 적절한 탭/화면으로 라우팅합니다.
 * 경로가 비어 있으면 Sentry 액션을, 앱 업데이트가 필요하면 Update 액션을 내보냅니다.
 */
internal suspend fun DeepLinkViewModel.routeDeepLink(uri: Uri) {
    // A null path becomes "" and only one trailing slash is removed. For example, "/home/" becomes
    // "/home" and "//" becomes "/". A bare "/" ends up empty.
    val link = uri.path.orEmpty().removeSuffix("/")
    // This check runs before the version check. A link with no path therefore emits Sentry even
    // when it would also need an update.
    if (link.isEmpty()) {
        // Returning the emit call ends routing here, so no route branch can also run for an empty
        // path.
        return collector.emit(DeepLinkViewModel.DeepLinkAction.Sentry(path = link))
    }
    // This check comes before route matching. When it is true, only Update is emitted and no route
    // handler is called, whatever the path is.
    if (uri.needsVersionUpdate("8.56.0")) {
        return collector.emit(DeepLinkViewModel.DeepLinkAction.Update)
    }
    when {
        // Each branch is an exact, case-sensitive string comparison tried from top to bottom. Only
        // the first match runs, so if two routes shared a value, the later branch could never be
        // reached.
        link == DeepLinkViewModel.DeepLinkRoute.TAB_HOME.value -> routeTabHome()
        // The store map and seller map routes both lead to the same handler. The handler is called
        // without the URI, so query parameters on either link are not passed to it.
        link == DeepLinkViewModel.DeepLinkRoute.TAB_STORE_MAP.value -> routeTabMap()
        link == DeepLinkViewModel.DeepLinkRoute.TAB_SELLER_MAP.value -> routeTabMap()
        link == DeepLinkViewModel.DeepLinkRoute.TAB_WISH.value -> routeTabWish()
        link == DeepLinkViewModel.DeepLinkRoute.TAB_MYPAGE.value -> routeTabMyPage()
        link == DeepLinkViewModel.DeepLinkRoute.CART.value -> routeByLoginState2()
        link == DeepLinkViewModel.DeepLinkRoute.SEARCH_ITEM.value -> emitBack()
        // Branches that pass the URI give their handler access to the query string. Branches that
        // pass nothing route on the path alone.
        link == DeepLinkViewModel.DeepLinkRoute.SEARCH_ITEM_RESULT.value -> emitSearch(uri)
        link == DeepLinkViewModel.DeepLinkRoute.SEARCH_SELLER.value -> emitRefresh()
        link == DeepLinkViewModel.DeepLinkRoute.SEARCH_SELLER_RESULT.value -> handleWordLink(uri)
        link == DeepLinkViewModel.DeepLinkRoute.WEB.value -> routeWeb(uri)
        link == DeepLinkViewModel.DeepLinkRoute.FULL_WEB.value -> routeFullWeb(uri)
        link == DeepLinkViewModel.DeepLinkRoute.EXTERNAL_WEB.value -> routeExternalWeb(uri)
        link == DeepLinkViewModel.DeepLinkRoute.MODAL_WEB.value -> routeModalWeb(uri)
        link == DeepLinkViewModel.DeepLinkRoute.POPUP_WEB.value -> parseTitleAndUrl(uri)
        link == DeepLinkViewModel.DeepLinkRoute.WEBVIEW.value -> routeWebView(uri)
        link == DeepLinkViewModel.DeepLinkRoute.EXTERNAL_WEBVIEW.value -> routeExternalWebView(uri)
        link == DeepLinkViewModel.DeepLinkRoute.MODAL_WEBVIEW.value -> routeModalWebView(uri)
        link == DeepLinkViewModel.DeepLinkRoute.POPUP_WEBVIEW.value -> parseUrlFromQuery(uri)
        link == DeepLinkViewModel.DeepLinkRoute.ITEM.value -> routeItem(uri)
        link == DeepLinkViewModel.DeepLinkRoute.ITEM_TOP.value -> routeItemTop(uri)
        link == DeepLinkViewModel.DeepLinkRoute.ITEM_GROUP.value -> routeItemGroup(uri)
        link == DeepLinkViewModel.DeepLinkRoute.SELLER_CATALOG.value -> handleItemLink(uri)
        link == DeepLinkViewModel.DeepLinkRoute.BEST.value -> handleCategoryLink(uri)
        link == DeepLinkViewModel.DeepLinkRoute.CATEGORY.value -> routeCategory(uri)
        link == DeepLinkViewModel.DeepLinkRoute.TAG.value -> routeTag(uri)
        link == DeepLinkViewModel.DeepLinkRoute.REVIEW.value -> emitDeepLinkEvents(uri)
        link == DeepLinkViewModel.DeepLinkRoute.REVIEW_FEED.value -> emitClose()
        link == DeepLinkViewModel.DeepLinkRoute.PARTNER.value -> routePartner()
        link == DeepLinkViewModel.DeepLinkRoute.STORE.value -> routeStore()
        link == DeepLinkViewModel.DeepLinkRoute.CU.value -> routeCu()
        link == DeepLinkViewModel.DeepLinkRoute.CuBar.value -> routeCuBar()
        link == DeepLinkViewModel.DeepLinkRoute.SHIPMENT.value -> routeShipment()
        link == DeepLinkViewModel.DeepLinkRoute.GLOBAL_SHIPMENT.value -> routeGlobalShipment()
        link == DeepLinkViewModel.DeepLinkRoute.DUTYFREESHOP.value -> routeTelvaTroShop()
        link == DeepLinkViewModel.DeepLinkRoute.INVITE.value -> routeInvite()
        link == DeepLinkViewModel.DeepLinkRoute.BENEPIA.value -> handleTokenLink(uri)
        link == DeepLinkViewModel.DeepLinkRoute.SELLER.value -> handleSellerLink(uri)
        link == DeepLinkViewModel.DeepLinkRoute.BANNER.value -> handleServiceTypeLink(uri)
        link == DeepLinkViewModel.DeepLinkRoute.RELATED.value -> emitLoadingState()
        link == DeepLinkViewModel.DeepLinkRoute.NOTICE.value -> handleNoticeLink(uri)
        link == DeepLinkViewModel.DeepLinkRoute.SERVICE_UPDATE.value -> routeServiceUpdate(uri)
        link == DeepLinkViewModel.DeepLinkRoute.SETTING.value -> routeSetting()
        link == DeepLinkViewModel.DeepLinkRoute.SETTING_ALARM.value -> resolveLoginRoute()
        link == DeepLinkViewModel.DeepLinkRoute.ORDER.value -> handleReviewLink(uri)
        link == DeepLinkViewModel.DeepLinkRoute.FAQ.value -> routeFaq()
        link == DeepLinkViewModel.DeepLinkRoute.PICKUP_AREA.value -> openHomeTab()
        link == DeepLinkViewModel.DeepLinkRoute.SECTION.value -> handleSectionLink(uri)
        link == DeepLinkViewModel.DeepLinkRoute.IMPROVE.value -> routeImprove()
        link == DeepLinkViewModel.DeepLinkRoute.COUPON_ITEMS.value -> routeCouponItems(uri)
        link == DeepLinkViewModel.DeepLinkRoute.MY_REVIEW.value -> routeMyReview()
        link == DeepLinkViewModel.DeepLinkRoute.MY_POINT.value -> routeMyPoint()
        link == DeepLinkViewModel.DeepLinkRoute.MY_COUPON.value -> routeMyCoupon()
        link == DeepLinkViewModel.DeepLinkRoute.COUPON_LIST.value -> routeCouponList(uri)
        link == DeepLinkViewModel.DeepLinkRoute.ITEM_DISCOUNT_GROUP.value -> routeItemDiscountGroup(uri)
        link == DeepLinkViewModel.DeepLinkRoute.POPUP_NOTICE.value -> handleTelvaTroLink(uri)
        link == DeepLinkViewModel.DeepLinkRoute.NOTIFICATION.value -> handleOrderLink()
        link == DeepLinkViewModel.DeepLinkRoute.RESET_PASSWORD.value -> routeResetPassword(uri)
        link == DeepLinkViewModel.DeepLinkRoute.LOGIN.value -> routeLogin()
        link == DeepLinkViewModel.DeepLinkRoute.REPURCHASE.value -> routeByLoginState()
        // A path that matches none of these values falls into the empty else. Nothing is emitted
        // and no error is reported for it.
        link == DeepLinkViewModel.DeepLinkRoute.CONTACT.value -> routeContact()
        else -> {}
    }
}

/**
 * The coroutine body DeepLinkViewModel.executePathAction launches: routes one link.
 */
internal class DeepLinkRouter(
    private val uri: Uri,
    private val viewModel: DeepLinkViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter is ignored. Routing suspends in whatever coroutine invokes this, and the
     * expression body returns Unit from routeDeepLink.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.routeDeepLink(uri)
}
