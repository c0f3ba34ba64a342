package shaker.bar.com.presentation.view.product.detail

import shaker.bar.com.presentation.base.BaseBindingActivity
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import databinding.ActivityProductDetailNewBinding
import shaker.bar.com.presentation.adapter.BannerAdapter
import shaker.bar.com.presentation.support.ShareManager
import adapter.ProductAdapter2
import view.ProductDetailView

class ProductDetailNewActivity :
    BaseBindingActivity<ActivityProductDetailNewBinding>(),
    ProductDetailView {

    lateinit var assistFactory: ProductDetailNewViewModel.AssistFactory
    lateinit var shareManager: ShareManager

    private val bannerAdapter: Lazy<BannerAdapter> = lazy {
        BannerAdapter(createBannerListener())
    }
    private val relationProductAdapter: Lazy<ProductAdapter2> = lazy {
        ProductAdapter2(createProductAdapterListener())
    }
    /**
     * A separate instance from relationProductAdapter, so each list holds its own items.
     */
    private val categoryProductAdapter: Lazy<ProductAdapter2> = lazy {
        ProductAdapter2(createProductAdapterListener())
    }

    private fun animateDibProgress(start: Float, end: Float) {
        val animator = ValueAnimator.ofFloat(start, end).apply {
            addUpdateListener { animation ->
                binding.viewDibAnimation.progress = animation.animatedValue as Float
            }
            duration = 800
        }
        animator.start()
    }

    private fun createBannerListener(): BannerAdapter.BannerItemListener {
        return object : BannerAdapter.BannerItemListener {
            override fun onItemClick(deepLink: String) {
                // An empty deep link is ignored, so no ACTION_VIEW intent starts with a blank Uri.
                if (deepLink.isNotEmpty()) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
                }
            }

            override fun onPageSelected(position: Int) = Unit
        }
    }

    private fun getBannerAdapter(): BannerAdapter = bannerAdapter.value

    private fun getSellerProductsAdapter(): ProductAdapter2 =
        relationProductAdapter.value

    private fun getSimilarProductsAdapter(): ProductAdapter2 =
        categoryProductAdapter.value

    override fun getScreenName(): String = ""

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        // Lets LiveData-bound views in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        setupViews()
        setViewModelObserver()
        setupClickListeners()
    }

    override fun onTouch() {
        // Stops the nsv scroll parent from taking over the current gesture, so the touched child
        // keeps receiving it.
        binding.nsv.requestDisallowInterceptTouchEvent(true)
    }

    companion object ProductDetailStarter {
        fun start(
            context: Context,
            productId: Int,
            sellerId: Int? = null,
            isTopProduct: Boolean = false,
            from: String = ""
        ) {
            val intent = Intent(context, ProductDetailNewActivity::class.java).apply {
                putExtra("product_id", productId)
                // Seller id is added only when non-null, so a reader must check for the key's
                // presence rather than rely on a default value.
                sellerId?.let {
                    putExtra("seller_id", it)
                }
                putExtra("is_top_product", isTopProduct)
                putExtra("from", from)
            }
            context.startActivity(intent)
        }
    }

    class AssetLoadBridge {
        /**
         * Without this annotation the method is not callable from page JavaScript on API 17 and
         * above.
         */
        @JavascriptInterface
        fun completeAssetLoad() {
            Log.d("Test", "completeAssetLoad")
        }
    }
}
