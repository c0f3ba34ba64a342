/*
 * Turns an incoming deep-link Uri into DeepLinkAction events on one replaying shared flow that the
 * screen collects. executePathAction launches DeepLinkRouter in viewModelScope with this view
 * model. The route, handle and emit methods then read the link's query, apply defaults and emit;
 * most emit one action, a few emit two, and routeItemGroup can emit none. Most parameter reads
 * follow the same steps. A literal "%%" is escaped to "%25%" and the string is parsed again. The
 * value is then read with getQueryParameter and decoded once more with URLDecoder, keeping the
 * undecoded value if that throws. Snake_case keys usually win over camelCase ones. The flow is the
 * only shared state, and several destinations check UserApi.isLogIn first, emitting LoggedOutEvent
 * when the user is logged out.
 */
package shaker.bar.com.presentation.view

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import app.api2.UserApi
import app.data.error.HomeSection
import app.data.error.ProductType
import app.data.error.BannerPlacement
import app.domain.model.BaseViewModel
import app.util.getIntListQueryParameterOrDefault
import app.util.getQueryParameters
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import shaker.bar.com.presentation.support.constant.CouponType
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.view.main.MainActivity

/**
 * Turns deep-link URIs into DeepLinkAction events on one shared flow. DeepLinkRouter picks the
 * handler for the link's path.
 */
@HiltViewModel
class DeepLinkViewModel @Inject constructor(
    private val authRepository: UserApi,
) : BaseViewModel() {
    /**
     * Backing flow for every action emitted here. With replay = 1 the most recent action is kept,
     * so a collector that subscribes late still receives it. There is no extra buffer, so only
     * that last action survives; earlier actions emitted before anyone collects are lost. It is
     * public and mutable, and eventFlow exposes the same instance read-only.
     */
    val collector = MutableSharedFlow<DeepLinkAction>(replay = 1)


    /**
     * Reads discount_group_id, seller_id and title, each from a freshly re-parsed copy of the
     * link. Each value is decoded once more with URLDecoder and kept undecoded if that throws. Ids
     * that are missing or not integers become 0, and the title defaults to empty.
     */
    internal suspend fun routeItemDiscountGroup(uri: Uri) {
        // A bare "%%" would make the link unparsable, so the first percent sign is escaped.
        val discountGroupId = (try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) { null })?.getQueryParameter("discount_group_id")?.let {
            (try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }).toIntOrNull()
        } ?: 0
        // A value such as "7.5" or " 7" is not an integer for toIntOrNull, so it also ends up as
        // 0.
        val sellerId = (try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) { null })?.getQueryParameter("seller_id")?.let {
            (try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }).toIntOrNull()
        } ?: 0
        val title = (try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) { null })?.getQueryParameter("title")?.let {
            try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }
        } ?: ""
        // Both ids must be positive. For example, discount_group_id=12 with seller_id missing
        // gives sellerId 0, so the screen is finished instead of opened.
        if (discountGroupId > 0 && sellerId > 0) {
            collector.emit(
                DeepLinkAction.CuDiscountGroup(
                    discountGroupId = discountGroupId,
                    discountGroupTitle = title,
                    sellerId = sellerId
                )
            )
        } else {
            collector.emit(DeepLinkAction.Finish)
        }
    }

    /**
     * Builds a group destination from a top-group id and a sub-group id. Each id is read from its
     * snake_case key and, when that yields 0, from its camelCase key. sub_title likewise falls
     * back to subTitle when empty, while title has only one key.
     */
    internal suspend fun routeItemGroup(uri: Uri) {
        var groupId = (try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) { null })?.getQueryParameter("top_group_id")?.let {
            (try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }).toIntOrNull()
        } ?: 0
        if (groupId == 0) {
            groupId = (try {
                Uri.parse(uri.toString().replace("%%", "%25%"))
            } catch (e: Exception) { null })?.getQueryParameter("topGroupId")?.let {
                (try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }).toIntOrNull()
            } ?: 0
        }
        var subGroupId = (try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) { null })?.getQueryParameter("group_id")?.let {
            (try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }).toIntOrNull()
        } ?: 0
        if (subGroupId == 0) {
            subGroupId = (try {
                Uri.parse(uri.toString().replace("%%", "%25%"))
            } catch (e: Exception) { null })?.getQueryParameter("groupId")?.let {
                (try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }).toIntOrNull()
            } ?: 0
        }
        val title = (try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) { null })?.getQueryParameter("title")?.let {
            try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }
        } ?: ""

        var subTitle = (try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) { null })?.getQueryParameter("sub_title")?.let {
            try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }
        } ?: ""
        if (subTitle.isEmpty()) {
            subTitle = (try {
                Uri.parse(uri.toString().replace("%%", "%25%"))
            } catch (e: Exception) { null })?.getQueryParameter("subTitle")?.let {
                try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }
            } ?: ""
        }

        // The top group wins: top_group_id=3&group_id=9 emits ErrorEvent for group 3 and ignores
        // 9. When neither id is positive, this method emits nothing at all.
        if (groupId > 0) {
            collector.emit(
                DeepLinkAction.ErrorEvent(
                    groupId = groupId,
                    title = title,
                    subTitle = subTitle
                )
            )
        } else if (subGroupId > 0) {
            collector.emit(
                DeepLinkAction.ItemSubGroup(
                    groupId = subGroupId,
                    title = title,
                    subTitle = subTitle
                )
            )
        }
    }

    /**
     * Builds a tag destination. Unlike the numeric routes, the tag id stays a string and is never
     * converted. tagId is read only when tag_id is missing or decodes to an empty string. The
     * action is emitted even if both title and id are empty.
     */
    internal suspend fun routeTag(uri: Uri) {
        val title = (try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) { null })?.getQueryParameter("title")?.let {
            try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }
        } ?: ""
        var id = (try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) { null })?.getQueryParameter("tag_id")?.let {
            try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }
        } ?: ""
        if (id.isEmpty()) {
            id = (try {
                Uri.parse(uri.toString().replace("%%", "%25%"))
            } catch (e: Exception) { null })?.getQueryParameter("tagId")?.let {
                try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }
            } ?: ""
        }
        // The section label passed to TagSection is the title, a space and a fixed suffix. A
        // missing title therefore yields a label that starts with a space followed by the suffix.
        collector.emit(
            DeepLinkAction.Tag2(
                title = title,
                tagId = id,
                categoryType = HomeSection.TagSection(
                    title, "${title} 페이지"
                )
            )
        )
    }

    /**
     * Resolves an item top page. itemId comes from item_id or, when that yields 0, from itemId.
     * The entry path comes from path, or from from when path is empty. The service type list comes
     * from the imported list helper, given service_type and serviceType.
     */
    internal suspend fun routeItemTop(deepLink: Uri) {

        var itemId = 0
        val itemIdRecomposition = try {
            val urlHasDoublePercentSign = deepLink.toString().replace("%%", "%25%")
            // 이중 퍼센트 문제를 처리 후 Uri 포맷으로 재변환
            Uri.parse(urlHasDoublePercentSign)
        } catch (e: Exception) {
            null
        }
        // 해당 값은 Url Query 의 값중 item_id 를 따른다.
        val originItemId = itemIdRecomposition?.getQueryParameter("item_id")
        // Url Query 의 값중 item_id 의 값이 실제 존재하면 처리,  없으면 null 처리
        if (originItemId != null) {
            val decode = try {
                URLDecoder.decode(originItemId, "UTF-8")
            } catch (e: Exception) {
                originItemId
            }
            // Non-numeric ids such as "12a" give null from toIntOrNull and fall back to 0, which
            // then triggers the camelCase lookup below.
            itemId = decode.toIntOrNull() ?: 0
        }

        // item_id 로 값을 얻지 못하면 itemId 를 확인한다.
        if (itemId == 0) {
            val deepLinkRecomposition = try {
                val urlHasDoublePercentSign = deepLink.toString().replace("%%", "%25%")
                // 이중 퍼센트 문제를 처리 후 Uri 포맷으로 재변환
                Uri.parse(urlHasDoublePercentSign)
            } catch (e: Exception) {
                null
            }
            // 해당 값은 Url Query 의 값중 itemId 를 따른다.
            val originItemId = deepLinkRecomposition?.getQueryParameter("itemId")
            // Url Query 의 값중 itemId 의 값이 실제 존재하면 처리,  없으면 null 처리
            itemId = originItemId?.let {
                val decode = try {
                    URLDecoder.decode(it, "UTF-8")
                } catch (e: Exception) {
                    it
                }
                decode.toIntOrNull() ?: 0
            } ?: 0
        }

        var from = ""
        val fromRecomposition = try {
            val urlHasDoublePercentSign = deepLink.toString().replace("%%", "%25%")
            // 이중 퍼센트 문제를 처리 후 Uri 포맷으로 재변환
            Uri.parse(urlHasDoublePercentSign)
        } catch (e: Exception) {
            null
        }
        // 해당 값은 Url Query 의 값중 from 을 따른다.
        val fromParameter = fromRecomposition?.getQueryParameter("from")
        // Url Query 의 값중 from 값이 실제 존재하면 처리,  없으면 null 처리
        if (fromParameter != null) {
            from = try {
                URLDecoder.decode(fromParameter, "UTF-8")
            } catch (e: Exception) {
                fromParameter
            }
        }

        // Unlike the other parameters in this method, this list is read from the original link
        // without the "%%" escaping.
        val serviceTypes = deepLink.getIntListQueryParameterOrDefault("service_type", "serviceType")

        var path = ""
        val pathRecomposition = try {
            val urlHasDoublePercentSign = deepLink.toString().replace("%%", "%25%")
            // 이중 퍼센트 문제를 처리 후 Uri 포맷으로 재변환
            Uri.parse(urlHasDoublePercentSign)
        } catch (e: Exception) {
            null
        }
        // 해당 값은 Url Query 의 값중 path를 따른다.
        val pathParameter = pathRecomposition?.getQueryParameter("path")
        // Url Query 의 값중 path 값이 실제 존재하면 처리,  없으면 null 처리
        if (pathParameter != null) {
            path = try {
                URLDecoder.decode(pathParameter, "UTF-8")
            } catch (e: Exception) {
                pathParameter
            }
        }

        // ArrayList(...) copies the list into the concrete ArrayList type that ItemTop requires.
        // path=cart&from=home yields entry path "cart"; from applies only when path is absent or
        // empty. itemId may still be 0 here.
        collector.emit(DeepLinkAction.ItemTop(itemId, path.ifEmpty { from }, ArrayList(serviceTypes)))
    }

    internal suspend fun routeLogin() {
        collector.emit(DeepLinkAction.Login)
    }

    /**
     * Home uses this class's own ARG_TAB_HOME constant, while the other tab routes below take
     * their tab keys from MainActivity.
     */
    internal suspend fun routeTabHome() {
        collector.emit(DeepLinkAction.MainTab(ARG_TAB_HOME))
    }

    internal suspend fun routeTabMyPage() {
        collector.emit(DeepLinkAction.MainTab(MainActivity.ARG_TAB_MYPAGE))
    }

    internal suspend fun routeTabMap() {
        collector.emit(DeepLinkAction.MainTab(MainActivity.ARG_TAB_SELLER_MAP))
    }

    internal suspend fun routeTabWish() {
        collector.emit(DeepLinkAction.MainTab(MainActivity.ARG_TAB_WISH))
    }

    /**
     * Opens url as a modal web page after the usual escaping and double decoding. A missing or
     * empty url falls back to the home tab rather than finishing.
     */
    internal suspend fun routeModalWeb(deepLink: Uri) {
        var url = ""
        val deepLinkRecomposition = try {
            val urlHasDoublePercentSign = deepLink.toString().replace("%%", "%25%")
            // 이중 퍼센트 문제를 처리 후 Uri 포맷으로 재변환
            Uri.parse(urlHasDoublePercentSign)
        } catch (e: Exception) {
            null
        }
        // 해당 값은 Url Query 의 값중 url 을 따른다.
        val deepLinkUrl = deepLinkRecomposition?.getQueryParameter("url")
        // Url Query 의 값중 url 의 값이 실제 존재하면 처리, 없으면 null 처리
        if (deepLinkUrl != null) {
            url = try {
                URLDecoder.decode(deepLinkUrl, "UTF-8")
            } catch (e: Exception) {
                deepLinkUrl
            }
        }

        if (url.isNotEmpty()) {
            collector.emit(DeepLinkAction.ModalWeb(url))
        } else {
            collector.emit(DeepLinkAction.MainTab(ARG_TAB_HOME))
        }
    }

    /**
     * Unlike routeModalWeb, the URL is cut from Uri.query, which Android returns already decoded,
     * and it is not decoded again. Everything after the first "url=" is kept, so for a query
     * url=A&b=1 the emitted URL is A&b=1, which keeps the embedded URL's own parameters.
     */
    internal suspend fun routeModalWebView(deepLink: Uri) {
        // 쿼리에서 "url=" 뒤의 나머지 전체를 url 로 사용
        try {
            val query = deepLink.query.orEmpty()
            val startIndex = query.indexOf("url=")
            if (startIndex != -1) {
                val url = query.substring(startIndex + 4, query.length)
                collector.emit(DeepLinkAction.ModalWeb(url))
                // Returning here skips the home-tab fallback below. That fallback runs only when
                // no "url=" is found or reading the query threw.
                return
            }
        } catch (e: Exception) {
        }
        // 실패 시 홈 탭으로 이동
        collector.emit(DeepLinkAction.MainTab(ARG_TAB_HOME))
    }

    /**
     * Login-gated: a logged-out user gets LoggedOutEvent instead of the coupon screen, which this
     * method opens on the PRODUCT coupon type.
     */
    internal suspend fun routeMyCoupon() {
        if (authRepository.isLogIn()) {
            collector.emit(DeepLinkAction.MyCoupon(CouponType.PRODUCT))
        } else {
            collector.emit(DeepLinkAction.LoggedOutEvent)
        }
    }

    internal suspend fun routeMyPoint() {
        if (authRepository.isLogIn()) {
            collector.emit(DeepLinkAction.MyPoint)
        } else {
            collector.emit(DeepLinkAction.LoggedOutEvent)
        }
    }

    /**
     * getUserId is only called after the login check has passed.
     */
    internal suspend fun routeMyReview() {
        if (authRepository.isLogIn() == false) {
            collector.emit(DeepLinkAction.LoggedOutEvent)
        } else {
            val userId = authRepository.getUserId()
            collector.emit(DeepLinkAction.MyReviewList(userId))
        }
    }

    /**
     * A logged-in user is sent to NotiSetting; anyone else gets LoggedOutEvent.
     */
    suspend fun resolveLoginRoute() {
        if (authRepository.isLogIn()) {
            collector.emit(DeepLinkAction.NotiSetting)
        } else {
            collector.emit(DeepLinkAction.LoggedOutEvent)
        }
    }

    /**
     * notice_id is read first, and noticeId only when that yields 0. A positive id opens that
     * notice. Zero, a negative or a non-numeric value opens the list: notice_id=abc&noticeId=-2
     * shows the notice list.
     */
    suspend fun handleNoticeLink(uri: Uri) {
        var noticeId = 0
        try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (_: Exception) {
            null
        }?.let { parsedUri ->
            parsedUri.getQueryParameter("notice_id")?.let { encodedId ->
                val decodedStr = try {
                    java.net.URLDecoder.decode(encodedId, "UTF-8")
                } catch (_: Exception) {
                    encodedId
                }
                noticeId = decodedStr.toIntOrNull() ?: 0
            }
        }

        if (noticeId == 0) {
            noticeId = try {
                Uri.parse(uri.toString().replace("%%", "%25%"))
            } catch (_: Exception) {
                null
            }?.let { parsedUri ->
                parsedUri.getQueryParameter("noticeId")?.let { encodedId ->
                    val decodedStr = try {
                        java.net.URLDecoder.decode(encodedId, "UTF-8")
                    } catch (_: Exception) {
                        encodedId
                    }
                    decodedStr.toIntOrNull() ?: 0
                }
            } ?: 0
        }

        if (noticeId > 0) {
            collector.emit(DeepLinkAction.NoticeDetail(noticeId))
        } else {
            collector.emit(DeepLinkAction.NoticeList)
        }
    }

    /**
     * Login-gated route to the notification list.
     */
    suspend fun handleOrderLink() {
        if (authRepository.isLogIn()) {
            collector.emit(DeepLinkAction.NotificationList)
        } else {
            collector.emit(DeepLinkAction.LoggedOutEvent)
        }
    }

    suspend fun routePartner() {
        collector.emit(DeepLinkAction.Partner)
    }

    /**
     * The login check comes first and returns early, so no parameter is read for a logged-out
     * user.
     */
    suspend fun handleReviewLink(uri: Uri) {
        if (!authRepository.isLogIn()) {
            collector.emit(DeepLinkAction.LoggedOutEvent)
            return
        }

        // is_payment 파라미터 처리
        var isPayment = try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (_: Exception) {
            null
        }?.let { parsedUri ->
            parsedUri.getQueryParameter("is_payment")?.let { encodedBool ->
                val decodedStr = try {
                    java.net.URLDecoder.decode(encodedBool, "UTF-8")
                } catch (_: Exception) {
                    encodedBool
                }
                // String.toBoolean is true only for "true" in any letter case. "1" or "yes" count
                // as false, which then makes the isPayment key be tried.
                decodedStr.toBoolean()
            }
        } ?: false

        if (!isPayment) {
            isPayment = try {
                Uri.parse(uri.toString().replace("%%", "%25%"))
            } catch (_: Exception) {
                null
            }?.let { parsedUri ->
                parsedUri.getQueryParameter("isPayment")?.let { encodedBool ->
                    val decodedStr = try {
                        java.net.URLDecoder.decode(encodedBool, "UTF-8")
                    } catch (_: Exception) {
                        encodedBool
                    }
                    decodedStr.toBoolean()
                }
            } ?: false
        }

        // reviewable_case 처리
        val reviewableCase = try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (_: Exception) {
            null
        }?.let { parsedUri ->
            parsedUri.getQueryParameter("reviewable_case")?.let { encodedInt ->
                val decodedStr = try {
                    java.net.URLDecoder.decode(encodedInt, "UTF-8")
                } catch (_: Exception) {
                    encodedInt
                }
                // A missing and a non-numeric reviewable_case both end up as -1, because the null
                // from toIntOrNull falls through to the elvis default.
                decodedStr.toIntOrNull()
            }
        } ?: -1

        // service_type / serviceType 처리
        var serviceType = try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (_: Exception) {
            null
        }?.let { parsedUri ->
            parsedUri.getQueryParameter("service_type")?.let { encodedInt ->
                val decodedStr = try {
                    java.net.URLDecoder.decode(encodedInt, "UTF-8")
                } catch (_: Exception) {
                    encodedInt
                }
                decodedStr.toIntOrNull()
            }
        } ?: -1

        // -1 doubles as the not-found marker, so a link carrying service_type=-1 also consults
        // serviceType.
        if (serviceType == -1) {
            serviceType = try {
                Uri.parse(uri.toString().replace("%%", "%25%"))
            } catch (_: Exception) {
                null
            }?.let { parsedUri ->
                parsedUri.getQueryParameter("serviceType")?.let { encodedInt ->
                    val decodedStr = try {
                        java.net.URLDecoder.decode(encodedInt, "UTF-8")
                    } catch (_: Exception) {
                        encodedInt
                    }
                    decodedStr.toIntOrNull()
                }
            } ?: -1
        }

        // 결제 내역 화면으로 이동
        if (isPayment) {
            // Payment links emit two actions in order: the MyPage tab, then the payment history.
            // Because the flow replays only one action, a collector that subscribes after both
            // sees only PaymentHistory.
            collector.emit(DeepLinkAction.MainTab(MainActivity.ARG_TAB_MYPAGE))
        }
        collector.emit(DeepLinkAction.PaymentHistory(isPayment, reviewableCase, serviceType))
    }

    /**
     * Opens the home tab together with MainActivity's location action; the link itself is not
     * read.
     */
    suspend fun openHomeTab() {
        collector.emit(DeepLinkAction.MainTabAndAction(ARG_TAB_HOME, MainActivity.ARG_ACTION_LOCATION))
    }

    /**
     * Reads duty_free_shop_notice_type with no camelCase fallback. Missing or non-numeric values
     * give 0, and the popup action is emitted regardless.
     */
    suspend fun handleTelvaTroLink(uri: Uri) {
        val telvaTroShopNoticeType = try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (_: Exception) {
            null
        }?.let { parsedUri ->
            parsedUri.getQueryParameter("duty_free_shop_notice_type")?.let { encodedInt ->
                val decodedStr = try {
                    java.net.URLDecoder.decode(encodedInt, "UTF-8")
                } catch (_: Exception) {
                    encodedInt
                }
                decodedStr.toIntOrNull()
            }
        } ?: 0
        collector.emit(DeepLinkAction.PopupNotice(telvaTroShopNoticeType))
    }

    /**
     * Opens a titled page only when url decodes to a non-empty value. The outer try turns any
     * other exception into Finish after printing its stack trace.
     */
    internal suspend fun parseTitleAndUrl(uri: Uri) {
        try {
            // Escape literal "%%" sequences before parsing
            val uri1: Uri? = try {
                Uri.parse(uri.toString().replace("%%", "%25%"))
            } catch (_: Exception) {
                null
            }
            var title = ""
            if (uri1 != null) {
                uri1.getQueryParameter("title")?.let { encodedTitle ->
                    title = try {
                        URLDecoder.decode(encodedTitle, "UTF-8")
                    } catch (e: Exception) {
                        encodedTitle
                    }
                }
            }
            // The link is parsed a second time for url. Both parses act on the same string, so
            // they succeed or fail together.
            val uri2: Uri? = try {
                Uri.parse(uri.toString().replace("%%", "%25%"))
            } catch (_: Exception) {
                null
            }
            var url = ""
            if (uri2 != null) {
                uri2.getQueryParameter("url")?.let { encodedUrl ->
                    url = try {
                        URLDecoder.decode(encodedUrl, "UTF-8")
                    } catch (e: Exception) {
                        encodedUrl
                    }
                }
            }
            if (url.isNotEmpty()) {
                collector.emit(DeepLinkAction.OpenPageEvent(title, url))
            } else {
                collector.emit(DeepLinkAction.Finish)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(DeepLinkAction.Finish)
        }
    }

    /**
     * The title is decoded as in parseTitleAndUrl. The URL, however, is the rest of the original
     * link's query after the first "url=", with no escaping or URLDecoder step. So title=T&url=A
     * gives URL A, while url=A&title=T gives URL A&title=T and title T.
     */
    internal suspend fun parseUrlFromQuery(uri: Uri) {
        try {
            val uri1: Uri? = try {
                Uri.parse(uri.toString().replace("%%", "%25%"))
            } catch (_: Exception) {
                null
            }
            var title = ""
            if (uri1 != null) {
                uri1.getQueryParameter("title")?.let { encodedTitle ->
                    title = try {
                        URLDecoder.decode(encodedTitle, "UTF-8")
                    } catch (e: Exception) {
                        encodedTitle
                    }
                }
            }
            val url = uri.query ?: ""
            // Everything after "url=" in the raw query is taken as the URL
            val indexOf = url.indexOf("url=", 0)
            val urll = if (indexOf == -1) "" else url.substring(indexOf + 4, url.length)
            if (urll.isNotEmpty()) {
                collector.emit(DeepLinkAction.OpenPageEvent(title, urll))
            } else {
                collector.emit(DeepLinkAction.Finish)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(DeepLinkAction.Finish)
        }
    }

    /**
     * Always emits LoadingEvent with false; nothing is read from a link.
     */
    internal suspend fun emitLoadingState() {
        collector.emit(DeepLinkAction.LoadingEvent(false))
    }

    /**
     * Reports the current login state as one of the two login events.
     */
    internal suspend fun routeByLoginState() {
        if (authRepository.isLogIn()) {
            collector.emit(DeepLinkAction.LoggedInEvent)
        } else {
            collector.emit(DeepLinkAction.LoggedOutEvent)
        }
    }

    /**
     * Reads certification_key with no camelCase fallback. A missing key still emits
     * CertificationEvent, carrying an empty key.
     */
    internal suspend fun routeResetPassword(uri: Uri) {
        val uri1: Uri? = try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (_: Exception) {
            null
        }
        var certificationKey = ""
        if (uri1 != null) {
            uri1.getQueryParameter("certification_key")?.let { encodedCertificationKey ->
                certificationKey = try {
                    URLDecoder.decode(encodedCertificationKey, "UTF-8")
                } catch (e: Exception) {
                    encodedCertificationKey
                }
            }
        }
        collector.emit(DeepLinkAction.CertificationEvent(certificationKey = certificationKey))
    }

    /**
     * Emits review events for an item, optionally preceded by opening the item page. Each
     * parameter is read first from its snake_case key and, when that yields its default, from its
     * camelCase key.
     */
    internal suspend fun emitDeepLinkEvents(uri: Uri) {
        var data: Uri? = null

        try {
            // 将 "%%" 替换为 "%25%"，以便安全地解析url
            data = Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) {
            // 即使解析失败也继续
        }
        // 辅助函数，用于安全地获取和解码参数
        fun getDecodedQueryParameter(key: String): String? {
            // Local helper that captures data. It returns null when the escaped parse failed or
            // the key is absent. Otherwise it returns the URLDecoder result, or the undecoded
            // value if decoding throws.
            val rawValue = data?.getQueryParameter(key)
            return try {
                // 手动解码一次，将 "%25a" 转换回 "%a"
                rawValue?.let { java.net.URLDecoder.decode(it, "UTF-8") }
            } catch (e: Exception) {
                rawValue // 如果解码失败，返回原始值
            }
        }

        // 先读取下划线命名的参数，若得到默认值再读取驼峰命名的参数
        var itemId = (getDecodedQueryParameter("item_id")?.toIntOrNull() ?: 0).takeIf { it != 0 } ?: getDecodedQueryParameter("itemId")?.toIntOrNull() ?: 0

        // sellerId uses -1, not 0, as its not-found marker. So seller_id=0 is kept and passed on
        // as 0 without reading sellerId, while a missing or non-numeric seller_id tries sellerId.
        // A final -1 is mapped to null below.
        var sellerId = (getDecodedQueryParameter("seller_id")?.toIntOrNull() ?: -1).takeIf { it != -1 } ?: getDecodedQueryParameter("sellerId")?.toIntOrNull() ?: -1

        // The boolean flags fall back to the camelCase key only when the snake_case one is not
        // "true", since takeIf { it } turns false into null.
        var isItemPageOpen = (getDecodedQueryParameter("is_item_page_open")?.toBoolean() ?: false).takeIf { it } ?: getDecodedQueryParameter("isItemPageOpen")?.toBoolean() ?: false

        var reviewId = (getDecodedQueryParameter("review_id")?.toIntOrNull() ?: 0).takeIf { it != 0 } ?: getDecodedQueryParameter("reviewId")?.toIntOrNull() ?: 0

        var hideBottomButton = (getDecodedQueryParameter("hide_bottom_button")?.toBoolean() ?: false).takeIf { it } ?: getDecodedQueryParameter("hideBottomButton")?.toBoolean() ?: false


        // 如果需要打开商品页，先发送这个事件
        if (isItemPageOpen) {
            // itemId may still be 0 here if neither key gave a number, and the entry path is
            // always empty. The delay that follows suspends only this coroutine for 100 ms before
            // the review event is emitted.
            collector.emit(DeepLinkAction.ItemEntry(itemId, if (sellerId == -1) null else sellerId, ""))
            // 稍微延迟后再发送后续事件
            delay(100)
        }

        // 优先处理具体的评论详情事件
        if (reviewId > 0) {
            // A positive review id wins and opens that review alone. Otherwise the item's review
            // list opens, carrying the hide_bottom_button flag, which the detail branch does not
            // use.
            collector.emit(DeepLinkAction.ReviewDetail(reviewId, ""))
        }
        // 如果没有具体的 reviewId，再处理列表事件
        else {
            collector.emit(DeepLinkAction.ReviewList(itemId, if (sellerId == -1) null else sellerId, "", hideBottomButton))
        }
    }

    /**
     * Emits ReviewFeed without reading any link.
     */
    internal suspend fun emitClose() {
        collector.emit(DeepLinkAction.ReviewFeed)
    }

    /**
     * Opens product search with an empty keyword.
     */
    internal suspend fun emitBack() {
        collector.emit(DeepLinkAction.SearchItem(ProductType.ProductTypeProduct, ""))
    }

    /**
     * Opens product search results for word, which is empty when absent. The service type list is
     * read from the original, unescaped link through the imported list helper.
     */
    internal suspend fun emitSearch(uri: Uri) {
        var data: Uri? = null

        try {
            // 将 "%%" 替换为 "%25%"，以便安全地解析url
            data = Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) {
            // 即使解析失败也继续
        }

        // 辅助函数，用于安全地获取和解码参数
        fun getDecodedQueryParameter(key: String): String? {
            val rawValue = data?.getQueryParameter(key)
            return try {
                rawValue?.let { java.net.URLDecoder.decode(it, "UTF-8") }
            } catch (e: Exception) {
                rawValue
            }
        }

        val word = getDecodedQueryParameter("word") ?: ""

        val serviceTypesList = uri.getIntListQueryParameterOrDefault("service_type", "serviceType")

        val productType = ProductType.ProductTypeProduct
        collector.emit(DeepLinkAction.SearchItemResult(productType, word, ArrayList(serviceTypesList)))
    }

    /**
     * Opens seller search on the pickup-store type with an empty keyword.
     */
    internal suspend fun emitRefresh() {
        collector.emit(DeepLinkAction.SearchSeller(ProductType.ProductTypePickupStore, ""))
    }

	/**
	 * The same pickup-store seller search, but with the keyword taken from word. A failed parse or
	 * a missing key leaves it empty.
	 */
	suspend fun handleWordLink(uri: Uri) {
		val productType = ProductType.ProductTypePickupStore
		var word: String = ""

		// A stray "%%" is escaped so the URI can be parsed; a failed parse leaves the default.
		val correctedUri = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
		if (correctedUri != null) {
			correctedUri.getQueryParameter("word")?.let { decoded ->
				word = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
			}
		}
		collector.emit(
			DeepLinkAction.SearchSeller(productType, word)
		)
	}

	/**
	 * -1 is both the default and the not-found marker, so page_type=-1 also consults pageType. A
	 * non-numeric page_type with a numeric pageType uses the pageType number.
	 */
	suspend fun handleServiceTypeLink(uri: Uri) {
		val fallback = -1

		// "page_type" is read first, "pageType" only when the first gives nothing.
		val correctedUri = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
		var parsed = fallback
		if (correctedUri != null) {
			correctedUri.getQueryParameter("page_type")?.let { decoded ->
				parsed = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
					.toIntOrNull() ?: fallback
			}
		}
		var pageType = fallback
		if (parsed != fallback) {
			pageType = parsed
		} else {
			val correctedUri1 = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
			var camel = fallback
			if (correctedUri1 != null) {
				correctedUri1.getQueryParameter("pageType")?.let { decoded ->
					camel = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
						.toIntOrNull() ?: fallback
				}
			}
			if (camel != fallback) {
				pageType = camel
			}
		}

		// Only a known banner placement opens a banner page; any other value finishes.
		when (pageType) {
			BannerPlacement.HOME.value,
			BannerPlacement.PARTNER.value,
			BannerPlacement.STORE.value,
			BannerPlacement.SHIPMENT.value,
			BannerPlacement.GLOBAL_SHIPMENT.value,
			BannerPlacement.TELVATRO.value,
			BannerPlacement.CU_BAR.value,
			-> collector.emit(DeepLinkAction.BannerList(pageType))
			else -> collector.emit(DeepLinkAction.Finish)
		}
	}

	/**
	 * Opens a section by section_id, falling back to sectionId when that yields 0. Unlike the
	 * banner route, an id of 0 is still emitted, and the alcohol-type flag is always false here.
	 */
	suspend fun handleSectionLink(uri: Uri) {
		val fallback = 0

		val correctedUri = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
		var parsed = fallback
		if (correctedUri != null) {
			correctedUri.getQueryParameter("section_id")?.let { decoded ->
				parsed = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
					.toIntOrNull() ?: fallback
			}
		}
		var value = fallback
		if (parsed != fallback) {
			value = parsed
		} else {
			val correctedUri1 = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
			var camel = fallback
			if (correctedUri1 != null) {
				correctedUri1.getQueryParameter("sectionId")?.let { decoded ->
					camel = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
						.toIntOrNull() ?: fallback
				}
			}
			if (camel != fallback) {
				value = camel
			}
		}
		collector.emit(DeepLinkAction.Section(value, false))
	}

	/**
	 * Passes token through after the usual escaping and decoding. A missing token emits an empty
	 * one rather than finishing.
	 */
	suspend fun handleTokenLink(uri: Uri) {

		var token = ""

		val correctedUri = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
		if (correctedUri != null) {
			correctedUri.getQueryParameter("token")?.let { decoded ->
				token = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
			}
		}

		collector.emit(DeepLinkAction.Benepia(token))
	}

	/**
	 * Opens a seller by seller_id, or by sellerId when that yields 0. The seller action is emitted
	 * even when the id stays 0.
	 */
	suspend fun handleSellerLink(uri: Uri) {

		val fallback = 0

		val correctedUri = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
		var parsed = fallback
		if (correctedUri != null) {
			correctedUri.getQueryParameter("seller_id")?.let { decoded ->
				parsed = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
					.toIntOrNull() ?: fallback
			}
		}
		var value = fallback
		if (parsed != fallback) {
			value = parsed
		} else {
			val correctedUri1 = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
			var camel = fallback
			if (correctedUri1 != null) {
				correctedUri1.getQueryParameter("sellerId")?.let { decoded ->
					camel = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
						.toIntOrNull() ?: fallback
				}
			}
			if (camel != fallback) {
				value = camel
			}
		}
		collector.emit(DeepLinkAction.Seller2(value))

	}

	/**
	 * Uses the same snake-then-camel lookup for category_id and categoryId, emitted as
	 * DismissEvent on the best section. routeCategory below reads the same keys but pairs them
	 * with the category section.
	 */
	suspend fun handleCategoryLink(uri: Uri) {

		val fallback = 0

		val correctedUri = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
		var parsed = fallback
		if (correctedUri != null) {
			correctedUri.getQueryParameter("category_id")?.let { decoded ->
				parsed = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
					.toIntOrNull() ?: fallback
			}
		}
		var value = fallback
		if (parsed != fallback) {
			value = parsed
		} else {
			val correctedUri1 = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
			var camel = fallback
			if (correctedUri1 != null) {
				correctedUri1.getQueryParameter("categoryId")?.let { decoded ->
					camel = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
						.toIntOrNull() ?: fallback
				}
			}
			if (camel != fallback) {
				value = camel
			}
		}
		collector.emit(
			DeepLinkAction.DismissEvent(value, HomeSection.BestSection)
		)
	}

	/**
	 * Opens price comparison for an item and a seller. Each id is read from its snake_case key,
	 * then its camelCase key, with 0 as the not-found marker. Both ids may stay 0, and the entry
	 * path is always empty.
	 */
	suspend fun handleItemLink(uri: Uri) {

		var fallback = 0

		// Item and seller ids are each read from the snake_case key, then the camelCase one.
		val correctedUri = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
		var rawItem = fallback
		if (correctedUri != null) {
			correctedUri.getQueryParameter("item_id")?.let { decoded ->
				rawItem = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
					.toIntOrNull() ?: fallback
			}
		}
		var itemId = rawItem
		if (itemId == fallback) {
			val correctedUri1 = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
			var camel = fallback
			if (correctedUri1 != null) {
				correctedUri1.getQueryParameter("itemId")?.let { decoded ->
					camel = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
						.toIntOrNull() ?: fallback
				}
			}
			if (camel != fallback) {
				itemId = camel
			}
		}

		val correctedUri2 = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
		var rawSeller = fallback
		if (correctedUri2 != null) {
			correctedUri2.getQueryParameter("seller_id")?.let { decoded ->
				rawSeller = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
					.toIntOrNull() ?: fallback
			}
		}
		var sellerId = rawSeller
		if (sellerId == fallback) {
			val correctedUri3 = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
			var camelSeller = fallback
			if (correctedUri3 != null) {
				correctedUri3.getQueryParameter("sellerId")?.let { decoded ->
					camelSeller = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
						.toIntOrNull() ?: fallback
				}
			}
			if (camelSeller != fallback) {
				sellerId = camelSeller
			}
		}
		collector.emit(DeepLinkAction.SellerPriceComparison(itemId, sellerId, ""))
	}

	/**
	 * Login-gated cart, opened for the Partner service type.
	 */
	suspend fun routeByLoginState2() {
		if (authRepository.isLogIn()) {
			collector.emit(DeepLinkAction.Cart(ServiceType.Partner))
		} else {
			collector.emit(DeepLinkAction.LoggedOutEvent)
		}
	}

    /**
     * ARG_TAB_HOME is the tab key this class puts into MainTab actions. The query keys below are
     * the names passed to getQueryParameterValue.
     */
    companion object {
        const val ARG_TAB_HOME = "ARG_TAB_HOME"
        private const val QUERY_PARAM_CATEGORY_ID_SNAKE = "category_id"
        private const val QUERY_PARAM_CATEGORY_ID_CAMEL = "categoryId"
        private const val QUERY_PARAM_COUPON_ID_SNAKE = "coupon_id"
        private const val QUERY_PARAM_COUPON_ID_CAMEL = "couponId"
        private const val QUERY_PARAM_SERVICE_UPDATE_ID = "service_update_id"
        private const val QUERY_PARAM_ITEM_ID = "item_id"
        private const val QUERY_PARAM_SELLER_ID = "seller_id"
    }

    /**
     * Reads one query parameter with the same escape-and-double-decode steps as the inline code
     * above. Null means a failed parse or an absent key; a value that URLDecoder rejects is
     * returned undecoded.
     */
    private fun Uri.getQueryParameterValue(queryParameter: String): String? {
        // Escape stray "%%" sequences so the URI can be parsed
        val parsed = try {
            Uri.parse(this.toString().replace("%%", "%25%"))
        } catch (ex: Exception) {
            null
        }
        val coupon: String = parsed?.getQueryParameter(queryParameter) ?: return null
        return try {
            URLDecoder.decode(coupon, "UTF-8")
        } catch (ex: Exception) {
            coupon
        }
    }

    /**
     * Login-gated settings screen.
     */
    internal suspend fun routeSetting() {
        if (authRepository.isLogIn()) collector.emit(DeepLinkAction.Setting)
        else collector.emit(DeepLinkAction.LoggedOutEvent)
    }

    internal suspend fun routeShipment() {
        collector.emit(DeepLinkAction.Shipment)
    }

    /**
     * Emits the same action as routeGlobalShipment.
     */
    private suspend fun handleBasicPageLink() {
        collector.emit(DeepLinkAction.GlobalShipment)
    }

    /**
     * Opens the store with no coordinates and isTabTransition false.
     */
    internal suspend fun routeStore() {
        collector.emit(DeepLinkAction.Store(null, null, false))
    }

    internal suspend fun routeCuBar() {
        collector.emit(DeepLinkAction.CuBarPage)
    }

    internal suspend fun routeTelvaTroShop() {
        collector.emit(DeepLinkAction.TelvaTroShop)
    }

    internal suspend fun routeCu() {
        collector.emit(DeepLinkAction.CuPage)
    }

    /**
     * For example, category_id=0&categoryId=5 gives 5, while a non-numeric categoryId gives null
     * and then 0.
     */
    internal suspend fun routeCategory(it: Uri) {
        // The camel-case parameter is only consulted when the snake-case one gives no non-zero id
        val cat = it.getQueryParameterValue(QUERY_PARAM_CATEGORY_ID_SNAKE)?.toIntOrNull()?.takeIf { id -> id != 0 }
            ?: it.getQueryParameterValue(QUERY_PARAM_CATEGORY_ID_CAMEL)?.toIntOrNull()

        collector.emit(DeepLinkAction.DismissEvent(
            categoryId = cat ?: 0,
            categoryType = HomeSection.CategorySection
        ))
    }

    /**
     * Opens an in-app web page with the share button shown. As in routeModalWebView, it takes
     * everything after the first "url=" in the already decoded query, with no further decoding.
     * Any exception sends the user to the home tab.
     */
    internal suspend fun routeWebView(it: Uri) {
        try {
          // Because also returns the non-null substring after the emit, the inner elvis fires only
          // when takeIf returns null for a missing "url=". The outer elvis fires when the link has
          // no query.
          it.query?.let { query ->
              query.indexOf("url=").takeIf {it != -1  }?.let { index ->
                  query.substring(startIndex = index + 4,query.length).also {
                      collector.emit(DeepLinkAction.Web(it, false))
                  }
              } ?: collector.emit(DeepLinkAction.MainTab(ARG_TAB_HOME))
          } ?:  collector.emit(DeepLinkAction.MainTab(ARG_TAB_HOME))
        } catch (ex: Exception) {
            collector.emit(DeepLinkAction.MainTab(ARG_TAB_HOME))
        }
    }

    /**
     * Only the snake_case keys are read here. A positive coupon id takes precedence:
     * coupon_id=4&item_id=9 opens coupon 4. Otherwise a positive item opens the product coupon
     * list on page 1 with no service type, and sellerId may be 0. Any other case finishes.
     */
    internal suspend fun routeCouponList(it: Uri){
        val couponId = it.getQueryParameterValue(QUERY_PARAM_COUPON_ID_SNAKE)?.toIntOrNull() ?: 0

        val itemId =  it.getQueryParameterValue(QUERY_PARAM_ITEM_ID)?.toIntOrNull() ?: 0
        val sellerId =  it.getQueryParameterValue(QUERY_PARAM_SELLER_ID)?.toIntOrNull() ?: 0

        when {
            couponId > 0 -> collector.emit(DeepLinkAction.Coupon2(couponId))
            itemId > 0 -> collector.emit(DeepLinkAction.CouponList(CouponType.PRODUCT, null, itemId, sellerId, 1))
            else -> collector.emit(DeepLinkAction.Finish)
        }

    }

    /**
     * Follows the same snake-then-camel rule as routeCategory; a missing id is emitted as 0 rather
     * than finishing.
     */
    internal suspend fun routeCouponItems(it: Uri) {
        // The camel-case parameter is only consulted when the snake-case one gives no non-zero id
        val cat = it.getQueryParameterValue(QUERY_PARAM_COUPON_ID_SNAKE)?.toIntOrNull()?.takeIf { id -> id != 0 }
            ?: it.getQueryParameterValue(QUERY_PARAM_COUPON_ID_CAMEL)?.toIntOrNull()

        collector.emit(DeepLinkAction.CouponItems(couponId = cat ?: 0))
    }

    internal suspend fun routeServiceUpdate(it: Uri) {
        val currentId = (
            it.getQueryParameterValue(QUERY_PARAM_SERVICE_UPDATE_ID)
            )?.toIntOrNull()

        // Elvis binds tighter than >, so this reads (currentId ?: 0) > 0. A missing, non-numeric,
        // zero or negative id therefore opens the update list.
        if (currentId?:0 > 0)  collector.emit(DeepLinkAction.UpdateDetail(currentId ?: 0))
        else collector.emit(DeepLinkAction.UpdateList)
    }

    /**
     * Opens an in-app web page from a decoded url. hide_share_button is true only for "true" in
     * any case, and a missing url sends the user to the home tab.
     */
    @Suppress("ktlint")
    suspend fun routeWeb(uri: Uri) {
        // A stray "%%" is escaped first so that the query can still be parsed
        val uriWeb = try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) {
            null
        }
        val url: String = uriWeb?.getQueryParameter("url")?.let {
            try {
                URLDecoder.decode(it, "UTF-8")
            } catch (e: Exception) {
                it
            }
        } ?: ""

        val uriButton = try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) {
            null
        }
        val hideShareButton: Boolean = uriButton?.getQueryParameter("hide_share_button")?.let {
            val decoded = try {
                URLDecoder.decode(it, "UTF-8")
            } catch (e: Exception) {
                it
            }
            decoded.toBoolean()
        } ?: false

        if (url.isNotEmpty()) {
            collector.emit(
                DeepLinkAction.Web(
                    url,
                    hideShareButton
                )
            )
        } else {
            collector.emit(DeepLinkAction.MainTab(ARG_TAB_HOME))
        }
    }

    /**
     * Decodes url, then appends a platform=android parameter when the target's host contains the
     * listed host name, ignoring case. Other hosts get the URL unchanged.
     */
    suspend fun routeExternalWeb(uri: Uri) {

        var fallbackUrl = ""
        val uriWeb = try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) {
            null
        }
        uriWeb?.getQueryParameter("url")?.let {
            fallbackUrl = try {
                URLDecoder.decode(it, "UTF-8")
            } catch (e: Exception) {
                it
            }
        }

        if (fallbackUrl.isNotEmpty()) {
            try {
                // This local uri shadows the parameter; from here on only the decoded target URL
                // is inspected.
                val uri = Uri.parse(fallbackUrl)
                val uriHost = uri.getHost() ?: ""
                val hasParams = uri.getQueryParameters().isNotEmpty()
                // Uses "&" when the imported getQueryParameters helper reports existing
                // parameters, and "?" otherwise. For example, a matching host with no query gets
                // "?platform=android" appended.
                val platform =
                    if (uriHost.contains("drinkstore.example", ignoreCase = true)) {
                        if (hasParams) "&platform=android" else "?platform=android"
                    } else {
                        ""
                    }

                collector.emit(
                    DeepLinkAction.ExternalWeb(fallbackUrl + platform)
                )
            } catch (ignore: Exception) {
                // If inspecting the target throws, the URL is emitted unchanged, without the
                // platform parameter.
                collector.emit(
                    DeepLinkAction.ExternalWeb(fallbackUrl)
                )
            }
        } else {
            collector.emit(DeepLinkAction.MainTab(ARG_TAB_HOME))
        }
    }

    /**
     * Applies the same platform rule as routeExternalWeb. Here, though, the target is the rest of
     * the decoded query after the first "url=", with no escaping or URLDecoder step, so any later
     * parameters of the deep link stay part of the target.
     */
    suspend fun routeExternalWebView(uri: Uri) {
        val uriStr = uri.query ?: ""
        val urlKey = "url="
        val urlIndex = uriStr.indexOf(urlKey)

        if (urlIndex != -1) {
            val urlValue = uriStr.substring(urlIndex + urlKey.length, uriStr.length)

            try {
                val uri = Uri.parse(urlValue)
                val uriHost = uri.host ?: ""
                val hasParams = uri.getQueryParameters().isNotEmpty()
                val platform =
                    if (uriHost.contains("drinkstore.example", ignoreCase = true)) {
                        if (hasParams) "&platform=android" else "?platform=android"
                    } else {
                        ""
                    }

                collector.emit(DeepLinkAction.ExternalWeb(urlValue + platform))
            } catch (ignore: Exception) {
                collector.emit(DeepLinkAction.ExternalWeb(urlValue))
            }
        } else {
            collector.emit(
                DeepLinkAction.MainTab(ARG_TAB_HOME)
            )
        }
    }

    suspend fun routeFaq() {
        collector.emit(DeepLinkAction.Faq)
    }

    /**
     * Opens a full-screen web page from a decoded url; a missing or empty url falls back to the
     * home tab.
     */
    suspend fun routeFullWeb(uri: Uri) {
        val uriWeb = try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) {
            null
        }
        val fallbackUrl = uriWeb?.getQueryParameter("url")?.let {
            try {
                URLDecoder.decode(it, "UTF-8")
            } catch (e: Exception) {
                it
            }
        } ?: ""

        if (fallbackUrl.isNotEmpty()) {
            collector.emit(
                DeepLinkAction.FullWeb(
                    fallbackUrl
                )
            )
        } else {
            collector.emit(DeepLinkAction.MainTab(ARG_TAB_HOME))
        }
    }

    suspend fun routeGlobalShipment() {
        collector.emit(DeepLinkAction.GlobalShipment)
    }

    suspend fun routeImprove() {
        collector.emit(DeepLinkAction.Improve)
    }

    /**
     * Login-gated invite page; the chosen action is emitted once either way.
     */
    suspend fun routeInvite() {
        val splashAction = if (authRepository.isLogIn()) {
            DeepLinkAction.Invite
        } else {
            DeepLinkAction.LoggedOutEvent
        }
        collector.emit(splashAction)
    }

    /**
     * Item page entry: item_id then itemId, and seller_id then sellerId, each with 0 as the
     * not-found marker. toUri parses the escaped string just as Uri.parse does elsewhere.
     */
    internal suspend fun routeItem(uri: Uri) {
        // A bare "%%" would break parsing, so it is escaped before the link is read
        val safeUri1 = try {
            uri.toString().replace("%%", "%25%").toUri()
        } catch (e: Exception) {
            null
        }
        val itemIdFromParams = safeUri1?.getQueryParameter("item_id")?.let {
            try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }
        }?.toIntOrNull() ?: 0
        val itemId = itemIdFromParams.takeIf { it != 0 } ?: run {
            val safeUri2 = try { uri.toString().replace("%%", "%25%").toUri() } catch (e: Exception) { null }
            safeUri2?.getQueryParameter("itemId")?.let {
                try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }
            }?.toIntOrNull() ?: 0
        }

        val sellerIdFromParams = run {
            val safeUri3 = try { uri.toString().replace("%%", "%25%").toUri() } catch (e: Exception) { null }
            safeUri3?.getQueryParameter("seller_id")?.let { try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it } }?.toIntOrNull()?.takeIf { it != 0 }
                ?: run {
                    val safeUri4 = try { uri.toString().replace("%%", "%25%").toUri() } catch (e: Exception) { null }
                    safeUri4?.getQueryParameter("sellerId")?.let { try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it } }?.toIntOrNull() ?: 0
                }
        }
        val sellerId = sellerIdFromParams

        val fromParam = run {
            val safeUri = try { uri.toString().replace("%%", "%25%").toUri() } catch (e: Exception) { null }
            safeUri?.getQueryParameter("from")?.let {
                try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }
            } ?: ""
        }
        val pathParam = run {
            val safeUri = try { uri.toString().replace("%%", "%25%").toUri() } catch (e: Exception) { null }
            safeUri?.getQueryParameter("path")?.let {
                try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }
            } ?: ""
        }
        // As in routeItemTop, path wins over from.
        val itemEntryPath = pathParam.ifEmpty { fromParam }

        // A seller id of 0 is passed as null, so seller_id=0&sellerId=0 opens the item without a
        // seller. An itemId of 0 is passed through as 0.
        collector.emit(
            DeepLinkAction.ItemEntry(
                itemId = itemId,
                sellerId = sellerId.takeIf { it != 0 },
                itemEntryPath = itemEntryPath
            )
        )
    }

    /**
     * DeepLinkRouter is passed as launch's block, so it runs as the suspend lambda in
     * viewModelScope. The work is cancelled when the view model is cleared, and each call starts
     * its own coroutine.
     */
    fun executePathAction(uri: Uri) {
        viewModelScope.launch(
            block = DeepLinkRouter(
                uri = uri,
                viewModel = this,
            ),
        )
    }

    /**
     * Read-only view of collector for observers; both names refer to the same flow and replay
     * cache.
     */
    val eventFlow: SharedFlow<DeepLinkAction> = collector

    internal suspend fun routeContact() {
        collector.emit(DeepLinkAction.Contact)
    }

    /**
     * A plain, non-suspend function, so it launches its own coroutine in viewModelScope to emit
     * Splash.
     */
    fun moveSplash() {
        viewModelScope.launch {
            collector.emit(DeepLinkAction.Splash)
        }
    }


    /**
     * Every destination a deep link can resolve to. Sealed, so the when in DeepLinkActivity must
     * cover every case.
     */
    sealed class DeepLinkAction {
        data object Splash : DeepLinkAction()
        data object LoggedInEvent : DeepLinkAction()
        data object LoggedOutEvent : DeepLinkAction()

        /**
         * Clear the destinations on top and navigate to login.
         */
        data object Login : DeepLinkAction()

        /**
         * Navigate to main tab's page.
         * @param argTab the tab to open
         */
        data class MainTab(val argTab: String) : DeepLinkAction()
        /**
         * openHomeTab builds it, pairing the home tab with the location action.
         */
        data class MainTabAndAction(val argTab: String, val argAction: String) : DeepLinkAction()
        data class Cart(val serviceType: ServiceType) : DeepLinkAction()
        data class SearchItem(val searchType: ProductType, val keyword: String) : DeepLinkAction()
        data class SearchItemResult(
            val searchType: ProductType,
            val keyword: String,
            val serviceTypeIds: ArrayList<Int>
        ) : DeepLinkAction()
        data class SearchSeller(val searchType: ProductType, val keyword: String) : DeepLinkAction()
        data class Web(
            val url: String,
            val hideShareButton: Boolean,
        ) : DeepLinkAction()
        data class FullWeb(val url: String) : DeepLinkAction()
        data class ExternalWeb(val url: String) : DeepLinkAction()
        data class ModalWeb(val url: String) : DeepLinkAction()
        /**
         * sellerId is null when the link gave no usable seller: routeItem maps 0 to null, and
         * emitDeepLinkEvents maps -1 to null.
         */
        data class ItemEntry(
            val itemId: Int,
            val sellerId: Int?,
            val itemEntryPath: String
        ) : DeepLinkAction()
        data class SellerPriceComparison(
            val itemId: Int,
            val sellerId: Int,
            val itemEntryPath: String
        ) : DeepLinkAction()
        /**
         * itemId is 0 when neither item key held a number; itemEntryPath comes from path, else
         * from from.
         */
        data class ItemTop(
            val itemId: Int,
            val itemEntryPath: String,
            val serviceTypeIds: ArrayList<Int>
        ) : DeepLinkAction()

        /**
         * Navigate to an item top group page.
         */
        data class ErrorEvent(
            val groupId: Int,
            val title: String,
            val subTitle: String
        ) : DeepLinkAction()
        /**
         * Emitted when the top group id is not positive but the sub group id is.
         */
        data class ItemSubGroup(
            val groupId: Int,
            val title: String,
            val subTitle: String
        ) : DeepLinkAction()
        data class DismissEvent(
            val categoryId: Int,
            val categoryType: HomeSection
        ) : DeepLinkAction()
        /**
         * tagId is the decoded string as given, not a number.
         */
        data class Tag2(val title: String, val tagId: String, val categoryType: HomeSection) : DeepLinkAction()
        data class ReviewList(
            val itemId: Int,
            val sellerId: Int?,
            val itemEntryPath: String,
            val hideBottomButton: Boolean
        ) : DeepLinkAction()
        data class ReviewDetail(
            val reviewId: Int,
            val itemEntryPath: String
        ) : DeepLinkAction()
        data object ReviewFeed : DeepLinkAction()
        data object Partner : DeepLinkAction()
        /**
         * routeStore builds it with null coordinates and isTabTransition false.
         */
        data class Store(val lat: Double?, val lon: Double?, val isTabTransition: Boolean) : DeepLinkAction()
        data object CuPage : DeepLinkAction()
        data object CuBarPage : DeepLinkAction()
        data object Shipment : DeepLinkAction()
        data object GlobalShipment : DeepLinkAction()
        data object TelvaTroShop : DeepLinkAction()
        data object Invite : DeepLinkAction()
        data class Benepia(
            val token: String
        ) : DeepLinkAction()
        data class Seller2(val sellerId: Int) : DeepLinkAction()
        data class BannerList(
            val pageType: Int
        ) : DeepLinkAction()
        data class Section(val sectionId: Int, val isUseAlcoholType: Boolean) : DeepLinkAction()

        /**
         * Opens the related section.
         */
        data class LoadingEvent(val isUseAlcoholType: Boolean) : DeepLinkAction()
        data object NoticeList : DeepLinkAction()
        data class NoticeDetail(val noticeId: Int) : DeepLinkAction()
        data object UpdateList : DeepLinkAction()               // 공지 전체 목록
        data class UpdateDetail(val id: Int) : DeepLinkAction() // id = 공지 ID
        data object Setting : DeepLinkAction()
        data object NotiSetting : DeepLinkAction()
        data object Contact : DeepLinkAction()
        /**
         * reviewableCase and serviceType are -1 when the link lacked a numeric value.
         */
        data class PaymentHistory(
            val isPayment: Boolean,
            val reviewableCase: Int,
            val serviceType: Int
        ) : DeepLinkAction()
        data object Faq : DeepLinkAction()
        data object Improve : DeepLinkAction()                  // 개선요청
        data class CouponItems(
            val couponId: Int
        ) : DeepLinkAction()
        data class MyReviewList(val userId: Int) : DeepLinkAction()
        data object MyPoint : DeepLinkAction()
        data class MyCoupon(val couponType: CouponType) : DeepLinkAction()
        data class Coupon2(
            val couponId: Int
        ) : DeepLinkAction()
        /**
         * routeCouponList builds it with a null serviceType and requestPaged 1.
         */
        data class CouponList(
            val couponType: CouponType,
            val serviceType: ServiceType?,
            val itemId: Int,
            val sellerId: Int,
            val requestPaged: Int
        ) : DeepLinkAction()
        /**
         * routeItemDiscountGroup emits it only when both ids are positive.
         */
        data class CuDiscountGroup(
            val discountGroupId: Int,
            val discountGroupTitle: String,
            val sellerId: Int,
        ) : DeepLinkAction()
        data class PopupNotice(val type: Int) : DeepLinkAction()
        data class OpenPageEvent(val title: String, val url: String) : DeepLinkAction()
        data object NotificationList : DeepLinkAction()
        /**
         * routeResetPassword passes an empty key when certification_key is absent.
         */
        data class CertificationEvent(val certificationKey: String = "") : DeepLinkAction()

        /**
         * Navigate to Error page.
         */
        data object Error : DeepLinkAction()
        data class Sentry(val path: String) : DeepLinkAction()
        data object Update : DeepLinkAction()

        /**
         * Finish the activity.
         */
        data object Finish : DeepLinkAction()
    }


    /**
     * Path strings for each deep-link destination. Paths nest: "/item" is a prefix of "/item/top",
     * "/item/group" and others, and "/tab/home" is a prefix of "/tab/home/area". They can only be
     * told apart by comparing whole values or taking the longest match.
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
