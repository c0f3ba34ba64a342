package shaker.bar.com.presentation.view

import android.net.Uri
import app.api2.UserApi
import app.domain.model.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.data.error.ProductType
import util.getIntListQueryParameterOrDefault

/**
 * Turns deep-link URIs into one-shot actions. The flow has no replay or buffer, so an action
 * emitted while nothing collects is dropped, and emit suspends until every current collector has
 * received it.
 */
class DeepLinkViewModel(private val userApi: UserApi) : BaseViewModel() {
    private val collector = MutableSharedFlow<DeepLinkAction>()

    val actions: SharedFlow<DeepLinkAction> = collector.asSharedFlow()

    private suspend fun emitDeepLinkEvents(uri: Uri) {
        var data: Uri? = null

        // If parsing throws, data stays null and every parameter falls back to its default, so a
        // ReviewList with item 0 is still emitted.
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
                // 手动解码一次，将 "%25a" 转换回 "%a"
                rawValue?.let { java.net.URLDecoder.decode(it, "UTF-8") }
            } catch (e: Exception) {
                rawValue // 如果解码失败，返回原始值
            }
        }

        // 先读取下划线命名的参数，若得到默认值再读取驼峰命名的参数
        var itemId = (getDecodedQueryParameter("item_id")?.toIntOrNull() ?: 0).takeIf { it != 0 } ?: getDecodedQueryParameter("itemId")?.toIntOrNull() ?: 0

        // -1 means absent, so an explicit seller_id=-1 also falls through to sellerId.
        var sellerId = (getDecodedQueryParameter("seller_id")?.toIntOrNull() ?: -1).takeIf { it != -1 } ?: getDecodedQueryParameter("sellerId")?.toIntOrNull() ?: -1

        // toBoolean is true only for "true" in any case. Any other value reads as false and falls
        // through to the camelCase key.
        var isItemPageOpen = (getDecodedQueryParameter("is_item_page_open")?.toBoolean() ?: false).takeIf { it } ?: getDecodedQueryParameter("isItemPageOpen")?.toBoolean() ?: false

        var reviewId = (getDecodedQueryParameter("review_id")?.toIntOrNull() ?: 0).takeIf { it != 0 } ?: getDecodedQueryParameter("reviewId")?.toIntOrNull() ?: 0

        var hideBottomButton = (getDecodedQueryParameter("hide_bottom_button")?.toBoolean() ?: false).takeIf { it } ?: getDecodedQueryParameter("hideBottomButton")?.toBoolean() ?: false


        // 如果需要打开商品页，先发送这个事件
        if (isItemPageOpen) {
            // The -1 sentinel is sent as a null seller.
            collector.emit(DeepLinkAction.ItemEntry(itemId, if (sellerId == -1) null else sellerId, ""))
            // 稍微延迟后再发送后续事件
            delay(100)
        }

        // 优先处理具体的评论详情事件
        if (reviewId > 0) {
            collector.emit(DeepLinkAction.ReviewDetail(reviewId, ""))
        }
        // 如果没有具体的 reviewId，再处理列表事件
        else {
            collector.emit(DeepLinkAction.ReviewList(itemId, if (sellerId == -1) null else sellerId, "", hideBottomButton))
        }
    }

    private suspend fun emitClose() {
        collector.emit(DeepLinkAction.Close)
    }

    private suspend fun emitBack() {
        collector.emit(DeepLinkAction.SearchItem(ProductType.ProductTypeProduct, ""))
    }

    private suspend fun emitSearch(uri: Uri) {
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

        // This reads the unpatched uri, so the "%%" replacement does not apply here.
        val serviceTypesList = uri.getIntListQueryParameterOrDefault("service_type", "serviceType")

        val productType = ProductType.ProductTypeProduct
        collector.emit(DeepLinkAction.SearchItemResult(productType, word, ArrayList(serviceTypesList)))
    }

    private suspend fun emitRefresh() {
        collector.emit(DeepLinkAction.SearchSeller(ProductType.ProductTypePickupStore, ""))
    }
}
