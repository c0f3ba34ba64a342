package shaker.bar.com.presentation.view.product.detail

import shaker.bar.com.presentation.base.BaseBindingActivity
import analytics.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.JavascriptInterface
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import adapter.ProductAdapter2
import channeltalk.ChannelTalkHelper
import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker
import databinding.ActivityProductDetailNewBinding
import javax.inject.Inject
import share.ShareData
import shaker.bar.com.App
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.adapter.BannerAdapter
import shaker.bar.com.presentation.adapter.holder.ProductHorizontalViewHolder
import shaker.bar.com.presentation.support.ShareManager
import shaker.bar.com.presentation.support.constant.CouponType
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.extension.showDialog
import shaker.bar.com.presentation.support.extension.showLoginDialog
import shaker.bar.com.presentation.support.extension.showSnackBar
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.main.MainActivity
import shaker.bar.com.presentation.view.product.compare.ProductCompareActivity
import shaker.bar.com.presentation.view.review.list.ReviewListActivity
import shaker.bar.com.presentation.view.seller.detail.SellerActivity
import shaker.bar.com.presentation.view.transparent.TransparentCouponActivity
import shaker.bar.com.presentation.view.webview.PaymentWebViewActivity
import shaker.bar.com.presentation.view.webview.PaymentWebViewActivity.PaymentItem
import widget.ProductDetailView
import widget.TouchInterceptView

class ProductDetailNewActivity : BaseBindingActivity<ActivityProductDetailNewBinding>(R.layout.activity_product_detail_new), ProductDetailView {
    @Inject
    lateinit var assistFactory: ProductDetailNewViewModel.ProductDetailNewViewModelFactory

    /**
     * Built lazily on first access, so assistFactory must already be injected by then. Missing
     * extras become -1 for the ids, false for is_top_product and an empty string for from.
     */
    private val viewModel: ProductDetailNewViewModel by viewModels<ProductDetailNewViewModel> {
        ProductDetailNewViewModel.ViewModelFactory(
            assistFactory,
            intent.getIntExtra("product_id", -1),
            intent.getIntExtra("seller_id", -1),
            intent.getBooleanExtra("is_top_product", false),
            intent.getStringExtra("from") ?: "",
        )
    }

    private var naverMap: NaverMap? = null
    private var marker: Marker? = null

    @Inject
    lateinit var shareManager: ShareManager


    private val bannerAdapter: BannerAdapter by lazy {
        BannerAdapter(binding.viewPagerBanner, createBannerListener(), BannerAdapter.BannerType.BannerDefaults)
    }

    private val relationProductAdapter: ProductAdapter2 by lazy {
        ProductAdapter2(
            contentWebViewClient,
            ProductHorizontalViewHolder.ViewType.CompactType
        )
    }

    private val categoryProductAdapter: ProductAdapter2 by lazy {
        ProductAdapter2(
            categoryProductListener,
            ProductHorizontalViewHolder.ViewType.CompactType
        )
    }

    /**
     * The relation-product adapter above refers to this listener. That is only valid because the
     * adapter is lazy and this property is set during construction, before the adapter is first
     * used.
     */
    private val contentWebViewClient =
        object : ProductHorizontalViewHolder.ItemClickListener {
            override fun onItemClick(item: Item) {
                viewModel.clickRelationProduct(item)
            }
        }

    private val categoryProductListener =
        object : ProductHorizontalViewHolder.ItemClickListener {
            override fun onItemClick(item: Item) {
                viewModel.clickCategoryProduct(item)
            }
        }




    private fun handleEvent(event: ProductDetailNewViewModel.ProductDetailListener) {
        when (event) {
            ProductDetailNewViewModel.ProductDetailListener.Dismiss -> {
                finish()
            }

            is ProductDetailNewViewModel.ProductDetailListener.MoveChannelTalkPage -> {
                ChannelTalkHelper.open(this@ProductDetailNewActivity, "유입경로/상품상세", event.url)

                AnalyticsTracker.clickEvent("contact_button_click", listOf("from" to "상품상세"))
            }

            ProductDetailNewViewModel.ProductDetailListener.Refresh -> {
                // Refresh does not reload this screen. It sends the user to the home tab of
                // MainActivity.
                MainActivity.startMoveTab(this, "ARG_TAB_HOME")
            }

            is ProductDetailNewViewModel.ProductDetailListener.MoveProductDetailPage -> {
                // Opens another detail screen on top of this one. isTopProduct is false and the
                // origin is empty, so the new screen gets no source tag.
                start(this, event.productId, event.sellerId, false, "")
            }

            is ProductDetailNewViewModel.ProductDetailListener.MoveReviewPage -> {
                ReviewListActivity.startItemReviewActivity(this, event.productId)
            }

            is ProductDetailNewViewModel.ProductDetailListener.MoveSellerComparePage -> {
                ProductCompareActivity.start(
                    this,
                    event.productId,
                    event.sellerId,
                    event.viewType,
                    event.isGift,
                    event.from
                )
            }

            is ProductDetailNewViewModel.ProductDetailListener.MoveSellerPage -> {
                SellerActivity.start(this, event.sellerId)
            }

            is ProductDetailNewViewModel.ProductDetailListener.OnCall -> {
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is involved.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${event.number}")))
            }

            is ProductDetailNewViewModel.ProductDetailListener.OnShare -> {
                // seller_id is added to the link only when the event carries a seller. Otherwise
                // the link names the item alone.
                val deepLink = if (event.sellerId != null) {
                    "https://link.bottlemarket.example/item/?item_id=${event.product.id}&seller_id=${event.sellerId}"
                } else {
                    "https://link.bottlemarket.example/item/?item_id=${event.product.id}"
                }

                shareManager.onShare(
                    this,
                    this.lifecycleScope,
                    ShareData(
                        link = deepLink,
                        title = "${event.product.name},\n 바틀마켓에서 주문해보세요!",
                        centerTitle = "${event.product.name}, 바틀마켓에서 주문해보세요!",
                        imageUrl = event.product.thumbnailImage
                    )
                )
            }

            is ProductDetailNewViewModel.ProductDetailListener.ShowBottomSheetDialog -> {
                // Adding to the cart goes straight to the view model. Payment is validated first,
                // using the same isGift flag the dialog was opened with.
                ProductOrderDialog(
                    event.product,
                    event.seller,
                    event.isGift,
                    object : ProductOrderDialog.OrderListener {
                        override fun onAddToCart(quantity: Int) {
                            viewModel.addCart(quantity)
                        }

                        override fun onPayment(quantity: Int) {
                            viewModel.validateProductPaymentAvailable(quantity, event.isGift)
                        }
                    },
                ).show(supportFragmentManager, "ProductOrderDialog")
            }

            is ProductDetailNewViewModel.ProductDetailListener.ShowWishSnackBar -> {
                binding.root.showSnackBar(
                    emoji = event.emoji,
                    message = event.message,
                )
            }

            is ProductDetailNewViewModel.ProductDetailListener.MovePaymentPage -> {
                // Direct purchase always sends a list of exactly one item, with the quantity
                // chosen in the order dialog.
                val items = arrayListOf<PaymentItem>()
                items.add(
                    PaymentItem(
                        productId = event.product.id,
                        productName = event.product.name,
                        sellerId = event.seller.id,
                        sellerName = event.seller.name,
                        productPrice = event.product.price,
                        count = event.quantity
                    )
                )

                // A null benepia flag is treated as false.
                PaymentWebViewActivity.start(
                    this@ProductDetailNewActivity,
                    items,
                    event.product.serviceType,
                    App.globalModel.benepia ?: false,
                    false,
                    isGift = event.isGift,
                    from = event.from
                )
            }

            is ProductDetailNewViewModel.ProductDetailListener.ShowCartDialog -> {
                this@ProductDetailNewActivity.showDialog(
                    "장바구니에 상품이 담겼습니다.",
                    negativeText = "닫기",
                    positiveText = "장바구니 가기",
                    onPositive = {
                        CartActivity.start(
                            this@ProductDetailNewActivity,
                            ServiceType.getServiceTypeById(event.serviceTypeId)
                        )
                    }
                )
            }

            is ProductDetailNewViewModel.ProductDetailListener.ShowCouponDialog -> {
                TransparentCouponActivity.startCouponListDialog(
                    this,
                    CouponType.PRODUCT,
                    productId = event.productId,
                    requestType = 1
                )
            }

            // This event shows the login dialog; the activity itself stays open.
            ProductDetailNewViewModel.ProductDetailListener.Finish -> {
                this@ProductDetailNewActivity.showLoginDialog()
            }
        }
    }

    private fun initMap() {
        val fm = supportFragmentManager
        // Reuses a map fragment that is already attached, for example after the activity is
        // recreated, so a second one is not stacked in R.id.map.
        val mapFragment = fm.findFragmentById(R.id.map) as com.naver.maps.map.MapFragment?
            ?: com.naver.maps.map.MapFragment.newInstance().also {
                fm.beginTransaction().add(R.id.map, it).commit()
            }

        // This transparent view is added to layoutMap after the map fragment's add is committed,
        // so it covers the map at full size. The activity is passed in as its ProductDetailView.
        TouchInterceptView(this, null, 0, this).apply {
            this.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    android.R.color.transparent
                )
            )

            (binding.layoutMap as? ViewGroup)?.addView(this, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }

        // The callback runs only once the map is ready. Until then naverMap stays null, and any
        // marker created earlier is held unattached.
        mapFragment.getMapAsync { naverMap ->
            this.naverMap = naverMap
            naverMap.apply {
                // Keep the map within the bounds of South Korea
                setExtent(
                    LatLngBounds(
                        LatLng(32.973047, 125.830151),
                        LatLng(38.732872, 130.936641)
                    )
                )
                // Zoom below 6.5 is blocked, which together with the extent stops the view pulling
                // out past the bounded area.
                minZoom = 6.5

                uiSettings.isZoomControlEnabled = false

                uiSettings.isCompassEnabled = false

                // Recentres on the base location but keeps the current zoom level.
                cameraPosition = CameraPosition(
                    LatLng(
                        App.baseLocation.latitude,
                        App.baseLocation.longitude
                    ),
                    cameraPosition.zoom
                )
                // A marker prepared before the map was ready is attached here. The camera then
                // scrolls to it, which replaces the base-location centre set just above.
                if (this@ProductDetailNewActivity.marker != null) {
                    marker!!.map = this
                    this@ProductDetailNewActivity.naverMap!!.moveCamera(
                        CameraUpdate.scrollTo(
                            LatLng(
                                marker!!.position.latitude,
                                marker!!.position.longitude
                            )
                        )
                    )
                }
            }
        }
    }

    class AssetLoadBridge {
        @JavascriptInterface
        fun completeAssetLoad() {
            Log.d("Test", "completeAssetLoad")
        }
    }
    companion object


}
