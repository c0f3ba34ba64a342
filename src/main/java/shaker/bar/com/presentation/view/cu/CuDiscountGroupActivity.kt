/*
 * Shows a paged product grid for one discount group and seller, whose ids and title arrive as
 * intent extras from start. onCreate copies the ids into the view model, sets up the toolbar cart
 * and share buttons, the back-to-top button and the list, starts the state collectors, then
 * requests the first page. Scrolling down to the last item requests another page while the view
 * model has a nextPage and is not loading. Each collected batch is appended to the adapter, and
 * the first item of a non-empty batch supplies the image used when sharing.
 */
package shaker.bar.com.presentation.view.cu

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductListBinding7 as ProductListBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.model.Share as ShareContent
import analytics3.ProductListAdapter
import app.binding.ShareController
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity
import shaker.bar.com.presentation.support.extension.anchorSmoothScrollToPosition
import app.util.compatColor
import app.util.compatDrawable
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.showLoginDialog
import app.product.viewholder.ItemViewHolder

class CuDiscountGroupActivity : CuDiscountGroupActivityBase(R.layout.product_list) {

    companion object {
        private const val ARG_DISCOUNT_GROUP_ID = "ARG_DISCOUNT_GROUP_ID"
        private const val ARG_DISCOUNT_GROUP_TITLE = "ARG_DISCOUNT_GROUP_TITLE"
        private const val ARG_SELLER_ID = "ARG_SELLER_ID"

        /**
         * If these extras are missing, onCreate falls back to -1 for both ids and setView gets a
         * null title.
         */
        fun start(context: Context, discountGroupId: Int, discountGroupTitle: String, sellerId: Int) {
            val intent = Intent(context, CuDiscountGroupActivity::class.java).apply {
                putExtra(ARG_DISCOUNT_GROUP_ID, discountGroupId)
                putExtra(ARG_DISCOUNT_GROUP_TITLE, discountGroupTitle)
                putExtra(ARG_SELLER_ID, sellerId)
            }
            context.startActivity(intent)
        }
    }

    override fun getPageType2(): String? = ""
    private val viewModel: CuDiscountGroupViewModel by viewModels()

    /**
     * Lazy, so the adapter and its click listener are only built when setView first assigns the
     * adapter to the list.
     */
    private val adapter: ProductListAdapter by lazy { createAdapter() }

    @Inject lateinit var shareManager: ShareController

    /**
     * Keeps its initial value until the first non-empty batch arrives, so sharing before then
     * sends no product image.
     */
    private var thumbnailImage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both ids are set here so they are in place before the fetchProducts call at the end of
        // onCreate.
        viewModel.discountGroupId = intent.getIntExtra(ARG_DISCOUNT_GROUP_ID, -1)
        viewModel.sellerId = intent.getIntExtra(ARG_SELLER_ID, -1)
        setView()
        bindClickListeners()
        observeStates()
        viewModel.fetchProducts()
    }

    override fun onResume() {
        super.onResume()
        // The cart count is fetched again on every resume, so the badge is updated after returning
        // from the cart or other screens.
        viewModel.fetchCartCount()
    }

    private fun setView() {
        with(binding) {
            toolbar.btnAction.setImageDrawable(compatDrawable(R.drawable.cart))
            toolbar.btnAction.imageTintList = ColorStateList.valueOf(compatColor(R.color.grey060))
            toolbar.btnAction.isVisible = true
            toolbar.btnAssistantAction.setImageDrawable(compatDrawable(R.drawable.share))
            toolbar.btnAssistantAction.imageTintList = ColorStateList.valueOf(compatColor(R.color.grey060))
            toolbar.btnAssistantAction.isVisible = true
            tvTitle.text = intent.getStringExtra(ARG_DISCOUNT_GROUP_TITLE)
            rvProduct.adapter = adapter
            rvProduct.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // top button
                    binding.btnTop.isVisible = recyclerView.computeVerticalScrollOffset() > 0

                    // fetch next page
                    fetchMoreIfNeeded(recyclerView, dy)
                }

                private fun fetchMoreIfNeeded(recyclerView: RecyclerView, dy: Int) {
                    if (dy <= 0) return // up scroll 관련 체크 안함
                    // This cast only succeeds if the product list is given a GridLayoutManager by
                    // its layout.
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val lastItemPosition = adapter.itemCount - 1
                    val isNotLoading = !viewModel.isLoading.value
                    // The range check rules out NO_POSITION (-1) and an empty adapter, where the
                    // last index is -1. Example: with 20 items the last index is 19, so a fetch
                    // starts only when item 19 is visible, nothing is loading and nextPage is
                    // non-null.
                    if (lastVisibleItemPosition in 0..lastItemPosition && lastVisibleItemPosition == lastItemPosition && isNotLoading && viewModel.nextPage != null) {
                        viewModel.fetchProducts()
                    }
                }
            })
        }
    }

    private fun bindClickListeners() {
        binding.toolbar.btnBack.setOnSingleClickListener { finish() }
        binding.toolbar.btnAction.setOnSingleClickListener {
            // The login check runs in a coroutine tied to the activity. Logged-in users go to the
            // cart; everyone else sees the login dialog.
            lifecycleScope.launch {
                val context = binding.root.context
                if (viewModel.isLogin()) {
                    CartActivity.start(context)
                } else {
                    context.showLoginDialog()
                }
            }
        }
        binding.toolbar.btnAssistantAction.setOnSingleClickListener {
            val discountGroupId = viewModel.discountGroupId
            val sellerId = viewModel.sellerId
            // The title is read from the on-screen text and URL-encoded in the app link, so spaces
            // or ampersands cannot break the query string. The ids are put in as they are,
            // including -1.
            val title = binding.tvTitle.text.toString()
            shareManager.onShare(
                activity = this,
                data = ShareContent(
                    appLink = "https://link.shop.example/item/discount-group/?discount_group_id=$discountGroupId&seller_id=$sellerId&title=${Uri.encode(title)}",
                    title = title,
                    shareMessage = title,
                    socialMetaImageUrl = thumbnailImage
                ),
                lifecycleScope = lifecycleScope,
            )
        }
        binding.btnTop.setOnSingleClickListener {
            // Smoothly scrolls back to the first product. The button is only visible once the list
            // has scrolled away from the top.
            binding.rvProduct.anchorSmoothScrollToPosition(position = 0, anchorPosition = 0)
        }
    }

    private fun observeStates() {
        repeatOnCreated {
            viewModel.productsState.collect {
                // Each emission is added to what the adapter already holds rather than replacing
                // it. The grid is hidden whenever the adapter ends up empty.
                adapter.addItem(items = it)
                binding.rvProduct.isGone = adapter.itemCount <= 0

                if (adapter.itemCount > 0 && it.isNotEmpty()) {
                    thumbnailImage = it.first().thumbnailImage
                }
            }
        }

        repeatOnCreated {
            viewModel.cartCount.collect {
                // Updates the count shown on the toolbar's cart button.
                binding.toolbar.setCount(it)
            }
        }

        repeatOnCreated {
            viewModel.isLoading.collect {
                // Drives the progress indicator. The same flag also blocks new page requests in
                // fetchMoreIfNeeded.
                binding.progress.isVisible = it
            }
        }
    }

    private fun createItemClickListener() = object : ItemViewHolder.OnItemClickListener {
        override fun onItemClick(item: Item) {
            moveProductPage(item)
        }
    }

    private fun createAdapter() = ProductListAdapter(viewHolderListener = createItemClickListener())

    private fun moveProductPage(item: Item) {
        // Opens the product detail screen for the tapped item, passing its own seller id rather
        // than this screen's sellerId.
        ProductDetailWebViewActivity.start(this, item.id, item.sellerId)
    }
}
