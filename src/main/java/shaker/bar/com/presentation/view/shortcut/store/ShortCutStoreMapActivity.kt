package shaker.bar.com.presentation.view.shortcut.store

import android.content.Intent
import android.net.Uri
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.promo.Banner
import com.naver.maps.map.NaverMap
import app.data.error.DialogEvent
import kotlinx.coroutines.delay
import app.domain.model.Resource
import shaker.bar.com.R
import shaker.bar.com.domain.model.location.Location
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.dialog.ConfirmSheet
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.view.cart.CartActivity
import app.util.processError
import app.util.showLoginDialog
import app.util.startShowAnimation

class ShortCutStoreMapActivity : AppCompatActivity() {
    private val viewModel: ShortCutStoreMapViewModel by viewModels()

    // Ensures the pickup guide check runs only once
    private var shouldRefresh = false
    private var selectedSeller: Seller? = null

    private suspend fun moveToSeller(
        naverMap: NaverMap
    ) {
        // Callers must set selectedSeller through handleSeller first, or the !! dereferences below
        // throw.
        delay(40)
        // The bottom padding equals the seller info panel height, so the camera centres the seller
        // in the map area left visible above that panel.
        naverMap.setContentPadding(
            0,
            0,
            0,
            binding.layoutSellerInfo.height,
        )

        this@ShortCutStoreMapActivity.moveCameraTo(
            latitude = selectedSeller!!.latitude,
            longitude = selectedSeller!!.longitude
        )
    }

    private suspend fun startCartOrLogin() = if (viewModel.isLogin()) {
        CartActivity.start(binding.root.context, ServiceType.Store)
    } else {
        showLoginDialog(binding.root.context)
    }

    private suspend fun handleError(event: DialogEvent) {
        processError(event)
    }

    private suspend fun handleSellerState(resource: Resource<List<Seller>>) {
        when (resource) {
            is Resource.Success -> {
                clearMarkers()
                showSellerMarkers(resource.data)
            }
            is Resource.Idle -> {
                clearMarkers()
                binding.tvEmptySellerLabel.startShowAnimation()
            }
            else -> {}
        }
    }

    private suspend fun handleSeller(resource: Resource<Seller>) {
        if (resource !is Resource.Success) return
        selectedSeller = resource.data
        showSeller(sellerData = resource.data)

        // Later seller updates still refresh selectedSeller and the panel. The flag is set before
        // the preference check, so the guide is considered at most once per activity instance,
        // even when it is not shown.
        if (shouldRefresh) return
        shouldRefresh = true

        if (viewModel.isShowPickupGuideBottomSheet()) {
            ConfirmSheet.newInstance(PickupGuideListener(this@ShortCutStoreMapActivity)).show(supportFragmentManager, "pickup_guide")
        }
    }

    private suspend fun handleLocation(location: Location?) {
        // A null location leaves the camera where it is.
        location?.let {
            moveCameraTo(location.latitude, location.longitude)
        }
    }

    private suspend fun handleSellerList(bannerList: List<Banner>) {
        // An empty list leaves the existing banners and their auto scroll unchanged.
        if (bannerList.isNotEmpty()) {
            getBannerAdapter().setItems(bannerList)
            getBannerAdapter().startAutoScroll()
            adjustLogoMargin()
        }
    }

    /**
     * Both buttons call setShowPickupGuideBottomSheet, so either choice is recorded the same way.
     */
    class PickupGuideListener(private val activity: ShortCutStoreMapActivity) : ConfirmSheet.ConfirmListener {
        override fun onPositiveClick() {
            activity.viewModel.setShowPickupGuideBottomSheet()
            val url = activity.getString(R.string.pickup_guide_url)
            activity.startActivity(
                Intent(Intent.ACTION_VIEW,
                    Uri.parse("exampleapp://link/webview?url=$url/?is_webview=true&service_type=2")))
        }

        override fun onNegativeClick() {
            activity.viewModel.setShowPickupGuideBottomSheet()
        }
    }

}
