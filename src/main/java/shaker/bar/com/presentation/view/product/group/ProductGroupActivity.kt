/*
 * Shows one product group as a paged product list with category tabs, opened by the two companion
 * starters, which put a group id, title, subtitle and top-group flag into the intent. Those extras
 * feed the view model factory, the share link and the page label. onCreate binds the view model,
 * wires the toolbar, list and tabs, then collects the view model's flows. Page and item states
 * drive the cover, progress and empty views, a title/link pair drives the CTA button, and a
 * one-off event builds the tabs. Reaching the last row asks for the next page, and picking a tab
 * clears the list before the view model reloads.
 */
package shaker.bar.com.presentation.view.product.group

import adapter.ProductSectionAdapter as ProductAdapter
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import app.data.error.ReviewEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.binding.EventBus
import app.binding.ShareController
import app.model.Share as ShareContent
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity
import app.domain.model.Resource
import app.util.TextUtils2
import shaker.bar.com.presentation.support.extension.anchorSmoothScrollToPosition
import app.util.changeTabsFont
import app.util.compatColor
import app.util.compatDrawable
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.setOnSingleClickListener
import app.util.setTabMargin
import app.util.showLoginDialog
import app.product.viewholder.ItemViewHolder

class ProductGroupActivity : ProductGroupBaseActivity(R.layout.activity_product_group) {

    companion object {
        /**
         * Opens the page as a sub group. It differs from startTopGroupPage only in the top-group
         * flag, and these extra keys must match the ones read back in shareGroup, getPageType2 and
         * createViewModelFactory.
         */
        fun startSubGroupPage(context: Context, groupId: Int, title: String = "", subTitle: String = "") {
            context.startActivity(Intent(context, ProductGroupActivity::class.java).apply {
                putExtra("ARG_GROUP_ID", groupId)
                putExtra("ARG_TITLE", title)
                putExtra("ARG_SUB_TITLE", subTitle)
                putExtra("ARG_IS_TOP_GROUP", false)
            })
        }

        /**
         * Same extras as startSubGroupPage, but the flag is true, which changes the share link's
         * query key and the page label.
         */
        fun startTopGroupPage(context: Context, groupId: Int, title: String = "", subTitle: String = "") {
            context.startActivity(Intent(context, ProductGroupActivity::class.java).apply {
                putExtra("ARG_GROUP_ID", groupId)
                putExtra("ARG_TITLE", title)
                putExtra("ARG_SUB_TITLE", subTitle)
                putExtra("ARG_IS_TOP_GROUP", true)
            })
        }
    }

    @Inject
    lateinit var assistFactory: ProductGroupViewModel.AssistFactory

    @Inject
    lateinit var shareManager: ShareController

    /**
     * The factory reads the intent extras, so a missing extra reaches the view model as group id
     * -1, empty title or subtitle, or a false flag.
     */
    private val viewModel by viewModels<ProductGroupViewModel> { createViewModelFactory() }
    /**
     * Lazy, so the adapter is built on first use, normally when setView attaches it to the list.
     */
    private val productAdapter by lazy { createAdapter() }

    /**
     * Rebuilds the share content from the intent rather than the view model. For example, group 7
     * opened as a top group gives the query key top_group_id=7, a sub group gives group_id=7.
     * Title and subtitle are URI-encoded so spaces and symbols survive in the query.
     */
    private fun shareGroup() {
        val isTopGroup = intent.getBooleanExtra("ARG_IS_TOP_GROUP", false)
        val groupId = intent.getIntExtra("ARG_GROUP_ID", -1)
        val title = intent.getStringExtra("ARG_TITLE") ?: ""
        val subTitle = intent.getStringExtra("ARG_SUB_TITLE") ?: ""
        shareManager.onShare(this, lifecycleScope, ShareContent(
            appLink = "https://link.store.example/item/group/" +
                    "?${if (isTopGroup) "top_group_id" else "group_id"}=$groupId" +
                    "&title=${Uri.encode(title)}" +
                    "&sub_title=${Uri.encode(subTitle)}",
            socialMetaTitle = "$title\n$subTitle",
            shareMessage = "$title\n$subTitle",
            socialMetaImageUrl = productAdapter.getRandomThumbnail()
        ))
    }

    /**
     * Returns one of two fixed page labels chosen only by the top-group flag, defaulting to the
     * sub-group label when the flag is absent.
     */
    override fun getPageType2(): String {
        return when (val isTopGroup = intent.getBooleanExtra("ARG_IS_TOP_GROUP", false)) {
            true -> "상위상품그룹 페이지"
            false -> "하위상품그룹 페이지"
        }
    }

    private fun createAdapter(): ProductAdapter {
        return ProductAdapter(createItemClickListener())
    }

    /**
     * The binding gets its lifecycle owner and view model before anything else, and the tab
     * listener is registered in setView before observeState collects the tab-building event.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.vm = viewModel
        setView()
        setClickListeners()
        observeState()
    }

    private fun observeState() {
        repeatOnCreated {
            // Each collector runs in its own block, so a slow handler on one flow does not hold up
            // the others.
            viewModel.error.collectLatest { error ->
                processError(error)
            }
        }
        repeatOnCreated {
            // The full-screen cover is shown only while the page state is Loading; every other
            // state hides it.
            viewModel.pageState.collectLatest { resource ->
                if (resource == Resource.Loading) {
                    binding.layoutCover.visibility = VISIBLE
                } else {
                    binding.layoutCover.visibility = GONE
                }
            }
        }

        repeatOnCreated {
            viewModel.itemsState.collectLatest { resource ->
                if (resource is Resource.Success) {
                    // A null previous page means the first page, so its items replace the list;
                    // any later page is appended.
                    if (viewModel.prevPage == null) {
                        productAdapter.setItems(resource.data as List<Item>)
                    } else {
                        productAdapter.addItems(resource.data as List<Item>)
                    }
                    binding.progress.visibility = GONE
                    binding.emptyView.root.visibility = GONE
                } else if (resource is Resource.Idle) {
                    // Idle shows the empty view only on the first page, so an empty later page
                    // leaves the loaded items on screen.
                    binding.emptyView.root.visibility = if (viewModel.prevPage == null) VISIBLE else GONE
                    binding.progress.visibility = GONE
                } else if (resource == Resource.Loading) {
                    binding.progress.visibility = VISIBLE
                    binding.emptyView.root.visibility = GONE
                } else {
                    // Any other state hides both the progress bar and the empty view.
                    binding.progress.visibility = GONE
                    binding.emptyView.root.visibility = GONE
                }
            }
        }

        repeatOnCreated {
            // The pair holds the button title first and its link second; an empty title hides the
            // button.
            viewModel.floatingButton.collectLatest {
                val title = it.first
                binding.btnCta.visibility = if (title.isNotEmpty()) VISIBLE else GONE
                binding.tvCta.text = title
                if (title.isNotEmpty()) {
                    // Leave room at the bottom for the floating CTA button
                    (binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        setMargins(0, 0, 0, TextUtils2.getDp(64))
                    }
                    binding.recyclerView.requestLayout()
                    (binding.btnTop.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // The top button keeps a 16dp right margin and sits 64dp + 16dp = 80dp
                        // above the bottom, clearing the CTA.
                        setMargins(0, 0, TextUtils2.getDp(16), TextUtils2.getDp(64) + TextUtils2.getDp(16))
                    }
                    binding.btnTop.requestLayout()
                }
            }
        }

        repeatOnCreated {
            viewModel.eventFlow.collectLatest {
                when (it) {
                    is ProductGroupViewModel.UiState.InitTabLayout -> {
                        // Adds one tab per category and marks only the one at selectedPosition as
                        // selected.
                        it.categoryList.forEachIndexed { index, category ->
                            binding.tabLayoutCategory.addTab(binding.tabLayoutCategory.newTab().setText(category.name), it.selectedPosition == index)
                        }
                        binding.tabLayoutCategory.setTabMargin(16)
                    }
                }
            }
        }

        repeatOnResumed {
            // Sends the view event from a resumed-state block rather than once in onCreate.
            viewModel.sendViewEvent()
        }
    }


    /**
     * Every listener goes through setOnSingleClickListener rather than a plain click listener.
     */
    private fun setClickListeners() {
        binding.toolbar.btnBack.setOnSingleClickListener(::onBackClick)
        binding.toolbar.btnAction.setOnSingleClickListener(::onActionClick)
        binding.toolbar.btnAssistantAction.setOnSingleClickListener(::onAssistantClick)
        binding.btnTop.setOnSingleClickListener(::onTopClick)
        binding.emptyView.btnAction.setOnSingleClickListener(::onEmptyActionClick)
        binding.btnCta.setOnSingleClickListener(::onCtaClick)
    }

    private fun onEmptyActionClick(view: View) {
        // Posts the event on the bus inside lifecycleScope, then closes the page once posting
        // returns.
        lifecycleScope.launch {
            EventBus.post(ReviewEvent.ReviewDelete)
            finish()
        }
    }

    private fun onCtaClick(view: View) {
        // Reads the current link from the floating-button state; an empty link makes the tap do
        // nothing, otherwise the link opens with ACTION_VIEW.
        val link = viewModel.floatingButton.value.second
        if (link.isNotEmpty()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onActionClick(view: View) {
        // Runs in lifecycleScope so the cart-click call and the login check finish before choosing
        // between the cart page and the login dialog.
        lifecycleScope.launch {
            viewModel.clickToolbarCartButton()
            if (viewModel.isLogin()) {
                CartActivity.start(binding.root.context)
            } else {
                showLoginDialog()
            }
        }
    }

    private fun onAssistantClick(view: View) {
        this.shareGroup()
    }

    private fun onTopClick(view: View) {
        // Scrolls back to the first item.
        binding.recyclerView.anchorSmoothScrollToPosition(0, 3)
    }

    private fun moveProductPage(item: Item) {
        // Item clicks from the adapter end here, passing the item's id and seller id to the
        // product detail page.
        ProductDetailWebViewActivity.start(binding.root.context, item.id, item.sellerId)
    }

    private fun createItemClickListener(): ItemViewHolder.OnItemClickListener = object : ItemViewHolder.OnItemClickListener {
        override fun onItemClick(item: Item) {
            moveProductPage(item)
        }
    }

    /**
     * Group id defaults to -1 and the flag to false when the extras are missing.
     */
    private fun createViewModelFactory(): ProductGroupViewModel.Factory {
        return ProductGroupViewModel.Factory(
            assistFactory = assistFactory,
            groupId = intent.getIntExtra("ARG_GROUP_ID", -1),
            title = intent.getStringExtra("ARG_TITLE") ?: "",
            subTitle = intent.getStringExtra("ARG_SUB_TITLE") ?: "",
            topGroup = intent.getBooleanExtra("ARG_IS_TOP_GROUP", false),
        )
    }

    private fun setView() {
        with(binding.toolbar.btnAction) {
            setImageDrawable(compatDrawable(R.drawable.shopping_bag))
            imageTintList = ColorStateList.valueOf(compatColor(R.color.black))
            visibility = VISIBLE
        }
        with(binding.toolbar.btnAssistantAction) {
            setImageDrawable(compatDrawable(R.drawable.ic_share_bg))
            imageTintList = ColorStateList.valueOf(compatColor(R.color.black))
            visibility = VISIBLE
        }

        binding.recyclerView.adapter = productAdapter
        // One listener handles both the top button and paging.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The top button shows whenever the list is scrolled down at all and hides at the
                // very top.
                binding.btnTop.visibility = if (recyclerView.computeVerticalScrollOffset() > 0) VISIBLE else GONE
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val lastCompletelyVisibleItemPosition = manager.findLastVisibleItemPosition()
                // The index of the last row. With 20 rows this is 19, so paging fires when row 19
                // is visible; with an empty adapter it is -1, which the >= 0 check rejects.
                val itemTotalCount = productAdapter.itemCount - 1
                // Request the next page once the last item is shown and nothing is loading
                if (lastCompletelyVisibleItemPosition >= 0 && lastCompletelyVisibleItemPosition == itemTotalCount) {
                    // The Loading check keeps repeated scroll events from starting a second
                    // request, and a null next page means there is nothing more to fetch.
                    if (viewModel.itemsState.value !is Resource.Loading) {
                        if (viewModel.nextPage != null) {
                            viewModel.getGroupDetail()
                        }
                    }
                }
            }
        })

        binding.tabLayoutCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.tabLayoutCategory.changeTabsFont(tab.position)
                // Clearing the adapter and scrolling to the top before selectTab stops the new
                // category's items from mixing with, or opening below, the old ones.
                productAdapter.clear()
                binding.recyclerView.scrollToPosition(0)
                viewModel.selectTab(tab.position)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun onResume() {
        super.onResume()
        // Fetches the cart count on every resume, so a count changed on another page is reloaded
        // when the user comes back.
        viewModel.fetchCartCount()
    }

}
