package shaker.bar.com.presentation.view.product.detail

import shaker.bar.com.presentation.base.BaseBindingActivity
import android.annotation.SuppressLint
import android.graphics.Paint
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import ok.ActivityProductDetailNewBinding
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import ym.ProductDetailView

/**
 * Hilt injects this activity's dependencies during onCreate.
 */
@AndroidEntryPoint
class ProductDetailNewActivity : BaseBindingActivity<ActivityProductDetailNewBinding>(),
    ProductDetailView {

    /**
     * WebView JavaScript Bridge
     *
     * HTML의 JavaScript에서 Android 네이티브 코드로 메시지를 전달하기 위한 브릿지 클래스
     *
     * 사용법:
     * - JavaScript: android.completeAssetLoad()
     * - Android: @JavascriptInterface 어노테이션이 붙은 메서드로 호출됨
     */
    class AssetLoadBridge {
        /**
         * WebView의 JavaScript에서 호출되는 메서드
         *
         * HTML 내 window.android 객체를 통해 호출
         *
         * 예시:
         * ```javascript
         * window.android.completeAssetLoad()
         * ```
         */
        @JavascriptInterface
        fun completeAssetLoad() {
            // Runs on the WebView's JavaScript thread, so any view or ViewModel update added here
            // must be posted to the main thread.
            Log.d("Test", "completeAssetLoad")
        }
    }

    private val viewModelFactory: Lazy

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupViews() {
        // Map 초기화
        initMap()

        // The toolbar's spare buttons serve as home and share here. They are made visible so the
        // handlers in setupClickListeners can be reached.
        with(binding.toolbar) {
            btnAssistantAction.setImageResource(R.drawable.ic_home_outline)
            btnAssistantAction.visibility = View.VISIBLE
            btnAction.setImageResource(R.drawable.ic_share_outline)
            btnAction.visibility = View.VISIBLE
        }

        // WebView 초기화
        val webView = binding.webView
        // With useWideViewPort and loadWithOverviewMode, the page is laid out at its viewport
        // width and zoomed out to fit the screen. DOM storage lets page scripts use localStorage.
        webView.settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true
            @SuppressLint("SetJavaScriptEnabled")
            javaScriptEnabled = true
        }

        // WebView TextZoom 설정 (100%)
        webView.settings.textZoom = 100

        // Exposed to page scripts as window.android, and only methods marked @JavascriptInterface
        // are callable from the page. Calls arrive on a WebView background thread, not the main
        // thread.
        webView.addJavascriptInterface(
            AssetLoadBridge(),  // JavaScript에서 사용할 브릿지 객체
            "android"          // JavaScript에서 접근할 때 사용할 변수명 (window.android)
        )

        // TextView Paint Flags 설정
        binding.tvReviewCount.paintFlags =
            binding.tvReviewCount.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvProductOriginalPrice.paintFlags =
            binding.tvProductOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // 판매자 전화번호도 밑줄 설정
        binding.tvSellerPhone.paintFlags =
            binding.tvSellerPhone.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // ViewPager2 설정
        binding.viewPagerBanner.adapter = bannerAdapter

        // RecyclerView 설정
        binding.rvRelationProduct.adapter = sellerProductsAdapter
        binding.rvCategoryProduct.adapter = similarProductsAdapter
    }

    private fun setupClickListeners() {
        with(binding) {
            // Toolbar 클릭 이벤트 위임
            toolbar.btnBack.setOnSingleClickListener {
                viewModel.clickBack()
            }
            toolbar.btnAssistantAction.setOnSingleClickListener {
                viewModel.clickHome()
            }
            toolbar.btnAction.setOnSingleClickListener {
                viewModel.clickShare()
            }

            // btnReview, layoutBestReview and tvReviewCount all lead to the same review page.
            btnReview.setOnSingleClickListener {
                viewModel.clickReviewPage()
            }
            layoutBestReview.setOnSingleClickListener {
                viewModel.clickReviewPage()
            }

            // 리뷰 카운트 클릭
            tvReviewCount.setOnSingleClickListener {
                viewModel.clickReviewPage()
            }

            btnCouponDownload.setOnSingleClickListener {
                viewModel.clickCouponDownload()
            }

            // 가격 정보 툴팁 클릭
            btnPriceTooltip.setOnClickListener {
                viewModel.clickPriceInfoTooltip()
            }
            btnClosePriceInfoTooltip.setOnSingleClickListener {
                viewModel.clickClosePriceInfoTooltip()
            }

            // 판매자 섹션 토글
            tvSellerLabel.setOnClickListener {
                viewModel.clickSellerExpandToggle()
            }
            layoutSellerTitle.setOnClickListener {
                viewModel.clickSellerExpandToggle()
            }
            layoutDistanceAddress.setOnClickListener {
                viewModel.clickSellerExpandToggle()
            }

            // 판매자 전화번호 클릭
            tvSellerPhone.setOnSingleClickListener {
                viewModel.clickSellerPhoneNumber()
            }

            btnSeller.setOnSingleClickListener {
                viewModel.clickSellerPage()
            }

            // 날짜 정보 툴팁
            btnDateInfoTooltip.setOnClickListener {
                viewModel.clickDateInfoTooltip()
            }
            btnCloseDateInfoTooltip.setOnSingleClickListener {
                viewModel.clickCloseDateInfoTooltip()
            }

            btnSellerPriceCompare.setOnSingleClickListener {
                viewModel.clickSellerComparePage()
            }
            btnCloseSellerCompareTooltip.setOnSingleClickListener {
                viewModel.clickCloseSellerCompareTooltip()
            }
            btnCloseSellerCompareTooltip.setOnSingleClickListener {
                viewModel.clickCloseSellerCompareTooltip()
            }

            // 하단 버튼 클릭 이벤트 위임
            btnWish.setOnSingleClickListener {
                viewModel.clickWish()
            }
            btnGift.setOnSingleClickListener {
                viewModel.clickGift()
            }
            btnCta.setOnSingleClickListener {
                viewModel.clickCta()
            }
            btnInquiry.setOnSingleClickListener {
                viewModel.clickInquiry()
            }
        }
    }


}
