/*
 * Shows a paged product list for one section, or for a related-products mode, with category tabs,
 * a floating call-to-action button, a scroll-to-top button and share and cart toolbar actions. The
 * companion start helpers write the section id and flags into the Intent, and the view model
 * factory reads them back under the same keys. onCreate binds the view model, then wires the
 * views, the flow collectors and the click listeners. The collectors redraw the adapter, loading
 * cover, empty view and tabs from view model state. The scroll listener drives paging, and a tab
 * change clears the list before asking the view model for the new tab.
 */
package shaker.bar.com.presentation.view.product.section

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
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
import adapter.ProductSectionAdapter
import app.model.Share as ShareContent
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity
import app.domain.model.Resource
import app.util.LifecycleUtils
import shaker.bar.com.presentation.support.extension.anchorSmoothScrollToPosition
import app.util.changeTabsFont
import app.util.compatColor
import app.util.compatDrawable
import app.util.dp
import app.util.processError
import app.util.setOnSingleClickListener
import app.util.setTabMargin
import app.util.showLoginDialog
import app.product.viewholder.ItemViewHolder

class ProductSectionActivity : ProductSectionBaseActivity(R.layout.activity_product_section) {
    companion object {
        private const val ARG_SECTION_ID = "ARG_SECTION_ID"
        private const val ARG_IS_RELATED = "ARG_IS_RELATED"
        private const val ARG_IS_USE_ALCOHOL_TYPE = "ARG_IS_USE_ALCOHOL_TYPE"

        /**
         * Opens a normal section with ARG_IS_RELATED set to false, which keeps the share button
         * visible in setView.
         */
        fun start(context: Context, sectionId: Int, isUseAlcoholType: Boolean = false) {
            Intent(context, ProductSectionActivity::class.java).apply {
                putExtra(ARG_SECTION_ID, sectionId)
                putExtra(ARG_IS_RELATED, false)
                putExtra(ARG_IS_USE_ALCOHOL_TYPE, isUseAlcoholType)
            }.let {
                context.startActivity(it)
            }
        }

        /**
         * Opens related mode without a section id, so the view model factory reads the default -1
         * for sectionId, and setView hides the share button.
         */
        fun startFromRelatedSection(context: Context, isUseAlcoholType: Boolean = false) {
            Intent(context, ProductSectionActivity::class.java).apply {
                putExtra(ARG_IS_RELATED, true)
                putExtra(ARG_IS_USE_ALCOHOL_TYPE, isUseAlcoholType)
            }.let {
                context.startActivity(it)
            }
        }
    }

    @Inject
    lateinit var assistFactory: ProductSectionViewModel.AssistFactory
    @Inject
    lateinit var shareManager: ShareController
    /**
     * Built once, on first use in setView, with a listener that opens the tapped product's page.
     */
    private val adapter by lazy {
        ProductSectionAdapter(this.onItemClickListener())
    }
    /**
     * Every factory argument comes from the Intent extras, and missing extras fall back to -1 and
     * false.
     */
    private val viewModel by viewModels<ProductSectionViewModel> {
        ProductSectionViewModel.Factory(
            assistFactory,
            sectionId = intent.getIntExtra(ARG_SECTION_ID, -1),
            relatedSection = intent.getBooleanExtra(ARG_IS_RELATED, false),
            switchTypeEnabled = intent.getBooleanExtra(ARG_IS_USE_ALCOHOL_TYPE, false),
        )
    }

    /**
     * The share text is the view model's current title and subtitle joined by a newline, the link
     * carries viewModel.sectionId as a query parameter, and the preview image is a thumbnail
     * picked by the adapter from the items it holds.
     */
    private fun shareSection() {
        val title = viewModel.title.value
        val subTitle = viewModel.subTitle.value
        val description = "$title\n$subTitle"
        val shareUrl = "https://link.bottleshop.example/section/?sectionId=${viewModel.sectionId}"

        shareManager.onShare(
            activity = this,
            lifecycleScope = lifecycleScope,
            data = ShareContent(
                shareUrl,
                title = description,
                shareMessage = description,
                socialMetaImageUrl = adapter.getRandomThumbnail(),
            ),
        )
    }

    /**
     * Returns a fixed page label for the base activity.
     */
    override fun getPageType2(): String = "섹션 더보기 페이지"

    private fun observeFlows() {
        LifecycleUtils.repeatOnCreated(this) {
            viewModel.error.collectLatest {
                processError(it)
            }
        }

        LifecycleUtils.repeatOnCreated(this) {
            viewModel.pageState.collectLatest { pageState ->
                if (pageState == Resource.Loading) {
                    binding.layoutCover.setVisibility(View.VISIBLE)
                } else {
                    binding.layoutCover.setVisibility(View.GONE)
                }
            }

        }

        LifecycleUtils.repeatOnCreated(this) {
            viewModel.itemsState.collectLatest { itemsState ->
                with(binding) {
                    when (itemsState) {
                        is Resource.Success -> {
                            // A null prevPage marks the first page, so Success replaces the list,
                            // while later pages are appended to what is already shown.
                            if (viewModel.prevPage == null) adapter.setItems(itemsState.data)
                            else adapter.addItems(itemsState.data)
                            progress.setVisibility(View.GONE)
                            emptyView.root.setVisibility(View.GONE)
                        }

                        is Resource.Idle -> {
                            // Idle with no previous page means nothing was found, so the empty
                            // view appears, while on later pages Idle only hides the spinner.
                            emptyView.root.setVisibility(if (viewModel.prevPage == null) View.VISIBLE else View.GONE)
                            progress.setVisibility(View.GONE)
                        }

                        is Resource.Loading -> {
                            progress.setVisibility(View.VISIBLE)
                            emptyView.root.setVisibility(View.GONE)
                        }

                        else -> {
                            progress.setVisibility(View.GONE)
                            emptyView.root.setVisibility(View.GONE)
                        }
                    }
                }
            }
        }

        LifecycleUtils.repeatOnCreated(this) {
            // floatingButton is a pair of label and link, and only the label is used here because
            // btnCta's click listener reads the link.
            viewModel.floatingButton.collectLatest { (text, _) ->
                with(binding) {
                    btnCta.setVisibility(if (text.isEmpty()) View.GONE else View.VISIBLE)
                    tvCta.text = text
                    // With a label, the list gets a 64dp bottom margin so its last row is not
                    // hidden behind the button, and the top button moves to 80dp (64 + 16) above
                    // the bottom edge.
                    if (text.isNotEmpty()) {
                        (recyclerView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 64.dp)
                        recyclerView.requestLayout()
                        (btnTop.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 16.dp, 64.dp + 16.dp)
                        btnTop.requestLayout()
                    }
                }
            }
        }

        LifecycleUtils.repeatOnCreated(this) {
            viewModel.eventFlow.collectLatest {
                with(binding) {
                    tabLayoutCategory.run {
                        when (it) {
                            is ProductSectionViewModel.SectionState.InitTabLayout -> {
                                // Tabs are added in list order, and the tab whose index equals
                                // selectedPosition is added as selected, which calls the tab
                                // listener registered earlier in setView.
                                it.categoryList.forEachIndexed { index, category ->
                                    newTab().setText(category.name).let { tab -> addTab(tab, it.selectedPosition == index) }
                                }
                            }
                        }
                    }
                    // Tab margins are set after each event, once the tabs exist.
                    tabLayoutCategory.setTabMargin(16.dp)
                }
            }
        }
    }

    private fun setClickListeners() {
        with(binding) {
            toolbar.btnBack.setOnSingleClickListener { finish() }
            toolbar.btnAction.setOnSingleClickListener {
                lifecycleScope.launch {
                    // isLogin runs inside a coroutine on lifecycleScope, so logged-in users open
                    // the cart and others get the login dialog.
                    if (viewModel.isLogin()) {
                        root.context.run { CartActivity.start(this) }
                    } else {
                        showLoginDialog()
                    }
                }
            }
            toolbar.btnAssistantAction.setOnSingleClickListener {
                shareSection()
            }
            btnTop.setOnSingleClickListener {
                recyclerView.anchorSmoothScrollToPosition(0, 3)
            }
            emptyView.btnAction.setOnSingleClickListener {
                // Posts ReviewEvent.ReviewDelete on EventBus inside a coroutine, then closes the
                // screen.
                lifecycleScope.launch {
                    EventBus.post(ReviewEvent.ReviewDelete)
                    finish()
                }
            }
            btnCta.setOnSingleClickListener {
                // The link part of floatingButton is read at click time, and an empty link does
                // nothing, while any other is opened with an ACTION_VIEW intent.
                val (_, url) = viewModel.floatingButton.value
                if (url.isNotEmpty()) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
        }
    }

    private fun moveProductPage(item: Item) {
        binding.root.context.run { ProductDetailWebViewActivity.start(this, item.id, item.sellerId) }
    }

    private fun onItemClickListener() = object : ItemViewHolder.OnItemClickListener {
        override fun onItemClick(item: Item) {
            moveProductPage(item)
        }
    }

    private fun setView() {
        with(binding) {
            toolbar.btnAction.run {
                setImageDrawable(this@ProductSectionActivity.compatDrawable(R.drawable.icon_cart))
                imageTintList = ColorStateList.valueOf(compatColor(R.color.black))
                visibility = View.VISIBLE
            }
            toolbar.btnAssistantAction.run {
                setImageDrawable(this@ProductSectionActivity.compatDrawable(R.drawable.icon_share))
                imageTintList = ColorStateList.valueOf(compatColor(R.color.black))
                // Hidden in related mode, where startFromRelatedSection supplies no section id to
                // share.
                visibility = if (intent.getBooleanExtra(ARG_IS_RELATED, false)) View.GONE else View.VISIBLE
            }

            recyclerView.adapter = adapter
            recyclerView.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        // The top button shows whenever the list is scrolled at all away from its
                        // top.
                        btnTop.setVisibility(if (recyclerView.computeVerticalScrollOffset() > 0) View.VISIBLE else View.GONE)

                        val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                        // findLastVisibleItemPosition gives a negative position when no row is
                        // visible, so paging is skipped.
                        if (lastVisibleItemPosition < 0) return

                        // The next page is asked for only when the last adapter row is visible, no
                        // load is running and nextPage is not null. For example, with 20 rows,
                        // reaching position 19 calls fetch, and the Loading check stops repeated
                        // scroll events from starting duplicate fetches.
                        if (lastVisibleItemPosition == adapter.itemCount - 1 && viewModel.itemsState.value !is Resource.Loading && viewModel.nextPage != null) {
                            viewModel.fetch()
                        }
                    }
                },
            )

            tabLayoutCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The list is cleared and scrolled to the top before selectTab, so the new
                    // tab's first page fills an empty list.
                    tabLayoutCategory.changeTabsFont(tab.position)
                    adapter.clear()
                    recyclerView.scrollToPosition(0)
                    viewModel.selectTab(tab.position)
                }

                // Only a change of selection reloads, so tapping the current tab again does
                // nothing.
                override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            // Setting the lifecycle owner lets binding expressions on vm update as the view
            // model's state changes.
            lifecycleOwner = this@ProductSectionActivity
            vm = viewModel

            // setView runs before observeFlows, so the tab listener is attached before
            // InitTabLayout adds and selects the tabs.
            setView()
            observeFlows()
            setClickListeners()
        }
    }

    override fun onResume() {
        super.onResume()
        // The cart count is fetched again on every resume, so it is refreshed after returning from
        // the cart or any other screen.
        viewModel.fetchCartCount()
    }
}
