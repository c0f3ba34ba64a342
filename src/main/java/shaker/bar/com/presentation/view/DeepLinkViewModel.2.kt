package shaker.bar.com.presentation.view

import android.net.Uri
import app.api2.UserApi
import app.data.error.CouponType
import app.domain.model.BaseViewModel
import app.util.getIntListQueryParameterOrDefault
import java.net.URLDecoder
import kotlinx.coroutines.flow.MutableSharedFlow

class DeepLinkViewModel(
    private val authRepository: UserApi,
    internal val collector: MutableSharedFlow<DeepLinkAction>
) : BaseViewModel() {

    internal suspend fun openItemTop(deepLink: Uri) {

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

        collector.emit(DeepLinkAction.ItemTop(itemId, path.ifEmpty { from }, ArrayList(serviceTypes)))
    }

    internal suspend fun openLoginClearTop() {
        collector.emit(DeepLinkAction.LoginClearTop)
    }

    internal suspend fun openHomeTab() {
        collector.emit(DeepLinkAction.MainTab("ARG_TAB_HOME"))
    }

    internal suspend fun openMyPageTab() {
        collector.emit(DeepLinkAction.MainTab("ARG_TAB_MYPAGE"))
    }

    internal suspend fun openSellerMapTab() {
        collector.emit(DeepLinkAction.MainTab("ARG_TAB_SELLER_MAP"))
    }

    internal suspend fun openWishTab() {
        collector.emit(DeepLinkAction.MainTab("ARG_TAB_WISH"))
    }

    internal suspend fun openModalWeb(deepLink: Uri) {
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
            collector.emit(DeepLinkAction.MainTab("ARG_TAB_HOME"))
        }
    }

    internal suspend fun handleUrlFallback(deepLink: Uri) {
        // 쿼리에서 "url=" 뒤의 나머지 전체를 url 로 사용
        try {
            val query = deepLink.query.orEmpty()
            val startIndex = query.indexOf("url=") + 4
            val url = query.substring(startIndex, query.length)
            collector.emit(DeepLinkAction.ModalWeb(url))
            return
        } catch (e: Exception) {
        }
        // 실패 시 홈 탭으로 이동
        collector.emit(DeepLinkAction.MainTab("ARG_TAB_HOME"))
    }

    internal suspend fun handleMyCoupon() {
        if (authRepository.isLogIn()) {
            collector.emit(DeepLinkAction.MyCoupon(CouponType.PRODUCT))
        } else {
            collector.emit(DeepLinkAction.LoggedOutEvent)
        }
    }

    internal suspend fun handleMyPoint() {
        if (authRepository.isLogIn()) {
            collector.emit(DeepLinkAction.MyPoint)
        } else {
            collector.emit(DeepLinkAction.LoggedOutEvent)
        }
    }

    internal suspend fun handleMyReviewList() {
        if (authRepository.isLogIn() == false) {
            collector.emit(DeepLinkAction.LoggedOutEvent)
        } else {
            val userId = authRepository.getUserId()
            collector.emit(DeepLinkAction.MyReviewList(userId))
        }
    }
}
