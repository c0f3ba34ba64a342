package shaker.bar.com.presentation.view

import android.net.Uri
import app.api2.UserApi
import app.data.error.HomeSection
import app.data.error.CouponType
import app.domain.model.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import java.net.URLDecoder

// Turns incoming deep link URIs into navigation events by reading their query parameters
// and emitting the matching actions.
class DeepLinkViewModel(
    private val authRepository: UserApi,
) : BaseViewModel() {

    val collector = MutableSharedFlow<AppAction>()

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

    private suspend fun routeByLogin() {
        if (authRepository.isLogIn()) collector.emit(AppAction.Setting)
        else collector.emit(AppAction.LoggedOutEvent)
    }

    private suspend fun handleShipmentLink() {
        collector.emit(AppAction.Shipment)
    }

    private suspend fun handleBasicPageLink() {
        collector.emit(AppAction.BasicPage)
    }

    private suspend fun handleStoreLink() {
        collector.emit(AppAction.Store(null, null, false))
    }

    private suspend fun handleCuBarPageLink() {
        collector.emit(AppAction.CuBarPage)
    }

    private suspend fun handleTelvaTroShopLink() {
        collector.emit(AppAction.TelvaTroShop)
    }

    private suspend fun handleCuPageLink() {
        collector.emit(AppAction.CuPage)
    }

    private suspend fun handleCategoryLink(it: Uri) {
        // The camel-case parameter is only consulted when the snake-case one gives no non-zero id
        val cat = it.getQueryParameterValue(QUERY_PARAM_CATEGORY_ID_SNAKE)?.toIntOrNull()?.takeIf { id -> id != 0 }
            ?: it.getQueryParameterValue(QUERY_PARAM_CATEGORY_ID_CAMEL)?.toIntOrNull()

        collector.emit(AppAction.DismissEvent(
            position = cat ?: 0,
            section = HomeSection.CategorySection
        ))
    }

    private suspend fun handleExternalLink(it: Uri) {
        try {
          it.query?.let { query ->
              query.indexOf("url=").takeIf {it != -1  }?.let { index ->
                  query.substring(startIndex = index + 4,query.length).also {
                      collector.emit(AppAction.Web(it, false))
                  }
              } ?: collector.emit(AppAction.MainTab(ARG_TAB_HOME))
          } ?:  collector.emit(AppAction.MainTab(ARG_TAB_HOME))
        } catch (ex: Exception) {
            collector.emit(AppAction.MainTab(ARG_TAB_HOME))
        }
    }

    private suspend fun handleProductLink(it: Uri){
        val couponId = it.getQueryParameterValue(QUERY_PARAM_COUPON_ID_SNAKE)?.toIntOrNull() ?: 0

        val itemId =  it.getQueryParameterValue(QUERY_PARAM_ITEM_ID)?.toIntOrNull() ?: 0
        val sellerId =  it.getQueryParameterValue(QUERY_PARAM_SELLER_ID)?.toIntOrNull() ?: 0

        when {
            couponId > 0 -> collector.emit(AppAction.ProductCouponEvent(couponId))
            itemId > 0 -> collector.emit(AppAction.ProductEvent(CouponType.PRODUCT, null, itemId, sellerId, 1))
            else -> collector.emit(AppAction.Empty)
        }

    }

    private suspend fun handleCouponLink(it: Uri) {
        // The camel-case parameter is only consulted when the snake-case one gives no non-zero id
        val cat = it.getQueryParameterValue(QUERY_PARAM_COUPON_ID_SNAKE)?.toIntOrNull()?.takeIf { id -> id != 0 }
            ?: it.getQueryParameterValue(QUERY_PARAM_COUPON_ID_CAMEL)?.toIntOrNull()

        collector.emit(AppAction.CouponEvent(coupons = cat ?: 0))
    }

    private suspend fun handleServiceUpdateLink(it: Uri) {
        val currentId = (
            it.getQueryParameterValue(QUERY_PARAM_SERVICE_UPDATE_ID)
            )?.toIntOrNull()

        if (currentId?:0 > 0)  collector.emit(AppAction.UpdateDetail(currentId ?: 0))
        else collector.emit(AppAction.UpdateList)
    }


}
