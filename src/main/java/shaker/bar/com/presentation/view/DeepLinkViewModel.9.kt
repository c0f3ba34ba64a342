package shaker.bar.com.presentation.view

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import app.domain.model.BaseViewModel
import app.data.error.CouponType
import app.data.error.HomeSection
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import shaker.bar.com.presentation.support.constant.ServiceType

class DeepLinkViewModel @Inject constructor() : BaseViewModel() {
    /**
     * With no replay, an emit while nothing collects eventFlow does not wait and the action is
     * lost.
     */
    private val collector = MutableSharedFlow<DeepLinkAction>()

    private suspend fun handleItemEntryLink(uri: Uri) {
        // A bare "%%" would break parsing, so it is escaped before the link is read
        val safeUri1 = try {
            uri.toString().replace("%%", "%25%").toUri()
        } catch (e: Exception) {
            // A null here makes every parameter read below fall back to 0 or "".
            null
        }
        val itemIdFromParams = safeUri1?.getQueryParameter("item_id")?.let {
            // getQueryParameter already decodes once, so this is a second decode. If it fails, the
            // raw value is kept. A missing or non-numeric value ends up as 0.
            try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }
        }?.toIntOrNull() ?: 0
        // The snake_case key wins. Only a 0 from "item_id" falls back to the camelCase "itemId",
        // so itemId can still be 0 when neither key parses.
        val itemId = itemIdFromParams.takeIf { it != 0 } ?: run {
            val safeUri2 = try { uri.toString().replace("%%", "%25%").toUri() } catch (e: Exception) { null }
            safeUri2?.getQueryParameter("itemId")?.let {
                try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }
            }?.toIntOrNull() ?: 0
        }

        val sellerIdFromParams = run {
            val safeUri3 = try { uri.toString().replace("%%", "%25%").toUri() } catch (e: Exception) { null }
            // Same order as for the item: "seller_id" first, and "sellerId" only when that is
            // missing, non-numeric or 0.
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
        // "path" takes precedence over "from". When both are absent the path is an empty string.
        val itemEntryPath = pathParam.ifEmpty { fromParam }

        collector.emit(
            DeepLinkAction.ItemEntry(
                itemId = itemId,
                sellerId = sellerId.takeIf { it != 0 },
                itemEntryPath = itemEntryPath
            )
        )
    }

    fun executePathAction(uri: Uri) {
        viewModelScope.launch(
            block = DeepLinkRouter(
                uri = uri,
                viewModel = this,
            ),
        )
    }

    val eventFlow: SharedFlow<DeepLinkAction> = collector
    fun moveSplash() {
        viewModelScope.launch {
            collector.emit(DeepLinkAction.Splash)
        }
    }

    sealed class DeepLinkAction {
        data object Contact : DeepLinkAction()
        data class Category(
            val categoryId: Int,
            val categoryType: HomeSection
        ) : DeepLinkAction()
        data class Coupon(
            val couponId: Int
        ) : DeepLinkAction()
        data class CouponItems(
            val couponId: Int
        ) : DeepLinkAction()
        data class CouponList(
            val couponType: CouponType,
            val serviceType: ServiceType?,
            val itemId: Int,
            val sellerId: Int,
            val requestPaged: Int
        ) : DeepLinkAction()
        data class Cart(
            val serviceType: ServiceType
        ) : DeepLinkAction()
        data class BannerList(
            val pageType: Int
        ) : DeepLinkAction()
        data class Benepia(
            val token: String
        ) : DeepLinkAction()
    }
}
