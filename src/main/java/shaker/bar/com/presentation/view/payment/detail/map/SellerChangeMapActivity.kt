package shaker.bar.com.presentation.view.payment.detail.map

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.domain.model.Resource
import app.order.Order
import app.ui.binding.ChangeShopBinding
import app.util.setOnSingleClickListener
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.overlay.Marker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.R
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.view.ServiceTypeTagView
import shaker.bar.com.presentation.view.payment.detail.PaymentDetailActivity

/**
 * 주문 픽업 매장 변경 지도 화면
 * Shows the other partner sellers of the order's item in the visible map area; choosing one changes
 * the order's seller and returns the updated payment.
 */
class SellerChangeMapActivity : SellerChangeMapBaseActivity(R.layout.activity_seller_change_map) {

    @Inject
    lateinit var assistFactory: SellerChangeMapViewModel.AssistFactory

    private val viewModel by viewModels<SellerChangeMapViewModel> {
        SellerChangeMapViewModel.Factory(
            assistFactory,
            intent.getIntExtra(PaymentDetailActivity.ARG_PAYMENT_ID, -1),
            @Suppress("DEPRECATION") intent.getParcelableExtra<Order>(PaymentDetailActivity.ARG_ORDER) ?: Order()
        )
    }

    private val changeBinding get() = binding as ChangeShopBinding
    private val markers = ArrayList<Marker>()

    override fun getPageType2(): String = "픽업 매장 변경 페이지"

    override val locationPermissionSuccess: () -> Unit get() = {}
    override val locationPermissionFail: () -> Unit get() = {}
    override val gpsPermissionSuccess: () -> Unit get() = {}
    override val gpsPermissionFail: () -> Unit get() = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeBinding.layoutToolbar.btnBack.setOnSingleClickListener { finish() }
        changeBinding.btnZoomIn.setOnSingleClickListener { zoomInMap() }
        changeBinding.btnZoomOut.setOnSingleClickListener { zoomOutMap() }
        changeBinding.btnBottomLayoutClose.setOnSingleClickListener { changeBinding.layoutSellerInfo.isVisible = false }
        changeBinding.btnOtherSellerShow.setOnSingleClickListener { fetchVisibleSellers() }
        observeFlows()
    }

    override fun onMapSetupComplete() {
        fetchVisibleSellers()
    }

    private fun fetchVisibleSellers() {
        val bounds = getVisibleBounds()
        viewModel.fetchSellers(bounds.bottomRightLat, bounds.topLeftLon, bounds.topLeftLat, bounds.bottomRightLon)
    }

    private fun observeFlows() {
        repeatOnCreated {
            viewModel.sellersState.collectLatest { state ->
                changeBinding.tvEmptySellerLabel.isVisible = state is Resource.Idle
                if (state is Resource.Success) showMarkers(state.data)
            }
        }
        repeatOnCreated {
            viewModel.sellerState.collectLatest { state ->
                if (state is Resource.Success) showSeller(state.data)
            }
        }
        repeatOnCreated {
            viewModel.isLoading.collectLatest { changeBinding.progress.isVisible = it }
        }
        repeatOnCreated {
            viewModel.eventFlow.collectLatest { event ->
                if (event is SellerChangeMapViewModel.PaymentEvent.PaymentSelected) {
                    setResult(RESULT_OK, Intent().putExtra(PaymentDetailActivity.ARG_PAYMENT, event.payment))
                    finish()
                }
            }
        }
    }

    private fun showMarkers(sellers: List<Seller>) {
        markers.forEach { it.map = null }
        markers.clear()
        sellers.forEach { seller ->
            val marker = Marker()
            marker.position = LatLng(seller.latitude, seller.longitude)
            marker.setOnClickListener {
                viewModel.fetchSeller(seller.id)
                true
            }
            marker.map = getNaverMap()
            markers.add(marker)
        }
    }

    private fun showSeller(seller: Seller) {
        changeBinding.layoutSellerInfo.isVisible = true
        changeBinding.tvSellerServiceTag.setServiceTypeId(seller.serviceType, ServiceTypeTagView.TagType.BODY2)
        changeBinding.tvSellerName.text = seller.name
        changeBinding.tvSellerAddress.text = seller.address
        changeBinding.btnSelectSeller.setOnSingleClickListener { viewModel.changeSeller(seller.id) }
    }
}
