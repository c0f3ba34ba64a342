package shaker.bar.com.presentation.view.shortcut.global_shipment

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import analytics3.BannerAdapter
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.view.shortcut.shipment.ShipmentPageViewModel
import shaker.bar.com.presentation.view.shortcut.shipment.ShortCutShipmentActivity

/**
 * Overseas direct-purchase shop main: the shipment shop screen with its own view model, banner
 * type, service type and page name. It shares the shipment layout, whose binding the base reads.
 */
class ShortCutGlobalShipmentActivity : ShortCutShipmentActivity() {
    private val globalViewModel by viewModels<ShortCutGlobalShipmentViewModel>()

    override val viewModel: ShipmentPageViewModel get() = globalViewModel
    override val bannerType: BannerAdapter.BannerType = BannerAdapter.BannerType.GlobalShipment
    override val serviceType: ServiceType = ServiceType.GlobalShipment
    override fun sendMainItemClickEvent(item: Item) = globalViewModel.sendGlobalShipmentMainItemClickEvent(item)
    override fun sendMainViewEvent() = globalViewModel.sendGlobalShipmentMainViewEvent()
    // The shipment binding's variable is typed to the shipment view model, so none is bound here.
    override fun bindViewModel() = Unit

    override val pageType: String
        get() = "해외직구 메인 페이지"

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ShortCutGlobalShipmentActivity::class.java))
        }
    }
}
