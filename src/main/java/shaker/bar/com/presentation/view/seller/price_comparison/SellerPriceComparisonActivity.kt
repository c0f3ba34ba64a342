/*
 * Shows a price comparison of sellers for one product, with the product id, seller id and entry
 * path taken from the launch intent. onCreate sets up views, then listeners, then flow collection.
 * The activity builds its view model through an assisted factory, wires the tabs, paging scroll
 * listener and app bar listener, then collects the view model's error, initialization, location,
 * seller-list and event flows. Selecting a tab writes currentTabPosition into the view model and
 * clears the adapter. The seller-list state then refills the adapter, replacing it on the first
 * page and appending on later pages.
 */
package shaker.bar.com.presentation.view.seller.price_comparison

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import app.domain.model.Resource
import app.ui.binding.ProductDetailBinding3 as ActivityPriceComparisonSellerBinding
import app.ui.decoration.ProductItemDecoration
import shaker.bar.com.presentation.support.extension.anchorSmoothScrollToPosition
import app.util.getDp
import app.util.getFormatThousands
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.setOnSingleClickListener
import app.binding.bind
import itemseller.ItemSeller
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.dialog.ServiceTypeInfoDialog
import shaker.bar.com.presentation.dialog.SortDialogFragment
import shaker.bar.com.presentation.view.map.pickup_seller.PickupSellerMapActivity
import shaker.bar.com.presentation.view.seller.detail.AppBarStateListener
import shaker.bar.com.presentation.view.seller.detail.SellerActivity
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity
import renleria.SpacingItemDecoration

class SellerPriceComparisonActivity: BasePriceComparisonActivity<ActivityPriceComparisonSellerBinding>(R.layout.activity_price_comparison_seller) {

    companion object {
        const val ARG_PRODUCT_ID = "ARG_PRODUCT_ID"
        const val ARG_ITEM_ENTRY_PATH = "ARG_ITEM_ENTRY_PATH"
        const val ARG_SELLER_ID = "ARG_SELLER_ID"

        /**
         * Every extra is always put, so itemEntryPath arrives as an empty string when the caller
         * omits it.
         */
        fun start(context: Context, productId: Int, sellerId:Int, itemEntryPath:String = "") {
            val intent = Intent(context, SellerPriceComparisonActivity::class.java)
            intent.putExtra(ARG_PRODUCT_ID, productId)
            intent.putExtra(ARG_SELLER_ID, sellerId)
            intent.putExtra(ARG_ITEM_ENTRY_PATH, itemEntryPath)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var assistFactory:SellerPriceComparisonViewModel.AssistFactory

    /**
     * The factory lambda runs on first access to viewModel, so assistFactory must already be
     * injected and the intent extras are read at that moment.
     */
    private val viewModel by viewModels<SellerPriceComparisonViewModel>() {
        SellerPriceComparisonViewModel.Factory(assistFactory, productId, sellerId, itemEntryPath)
    }

    private val adapter by lazy { PriceComparisonAdapter(createItemListener()) }
    /**
     * Both decorations are kept as fields because removeItemDecoration needs the same instances
     * that were added when the list state swaps them.
     */
    private val itemDecoration = SpacingItemDecoration(getDp(0), getDp(8), getDp(96))
    private val headerDecoration = ProductItemDecoration(getDp(16), getDp(8), getDp(16), 0, 0, 0)

    /**
     * These getters re-read the intent on each access and fall back to -1, or an empty path, when
     * the extra is missing.
     */
    private val productId:Int
        get() = intent.getIntExtra(ARG_PRODUCT_ID, -1)

    private val sellerId:Int
        get() = intent.getIntExtra(ARG_SELLER_ID, -1)

    private val itemEntryPath:String
        get() = intent.getStringExtra(ARG_ITEM_ENTRY_PATH) ?: ""

    /**
     * Passed to the same-price dialog so that toggling sold-out there reaches the same view model
     * call as the adapter's header checkbox.
     */
    val onSoldOutChangeListener: (isChecked:Boolean) -> Unit = { viewModel.clickIncludeSoldOut(it) }

    // The first tab selection is not reported as a tab click event
    private var initialTabHandled = false


    /**
     * Page type string supplied to the base activity.
     */
    override fun getPageType2(): String {
        return "판매처 가격비교 페이지"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView()
        setClickListeners()
        observeState()
    }

    private fun setView() = with(binding) {
        binding.toolbar.setTitle("판매처 가격비교")
        binding.toolbar.btnAction.apply {
            setImageResource(R.drawable.ic_message_circle)
            visibility = View.VISIBLE
            imageTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.gray2))
        }
        // The listener is attached before any tab exists. Tabs are added later, when
        // initialization completes, and that first selection fires onTabSelected.
        binding.tabLayout.addOnTabSelectedListener(createTabListener())
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addItemDecoration(itemDecoration)

        // Loads the next page once the last item is visible
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // This runs on scroll state changes, not on every scrolled pixel. With 20 adapter
            // rows, including header and skeletons, last visible index 19 triggers a fetch, but
            // only if no load is running and a next page exists.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val itemTotalCount = adapter.itemCount - 1
                if (lastVisibleItemPosition >= 0
                    && lastVisibleItemPosition == itemTotalCount
                    && viewModel.itemSellersState.value !is Resource.Loading
                    && viewModel.nextPage != null) {
                    viewModel.fetchItemSellers()
                }
            }
        })

        binding.layoutAppBar.addOnOffsetChangedListener(object : AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateListener.AppBarState) {
                // The top button is hidden only when the app bar is fully expanded; collapsed and
                // intermediate states both show it.
                binding.btnTop.isVisible = when(state) {
                    AppBarStateListener.AppBarState.EXPANDED -> false
                    else -> true
                }
            }
        })
    }

    private fun setClickListeners() {
        binding.toolbar.btnBack.setOnSingleClickListener { finish() }
        binding.toolbar.btnAction.setOnSingleClickListener {
            ServiceTypeInfoDialog().show(supportFragmentManager, "serviceTypeInfoDialog") }
        binding.btnMovePickupSellerMap.setOnSingleClickListener {
            PickupSellerMapActivity.start(binding.root.context, productId, sellerId, itemEntryPath = "")
        }
        binding.layoutCurrentSeller.tvSellerName.setOnSingleClickListener {
            SellerActivity.start(binding.root.context, sellerId)
        }
        binding.btnTop.setOnSingleClickListener {
            // The app bar is expanded without animation first, so the list scroll to position 0 is
            // not offset by a collapsed header.
            binding.layoutAppBar.setExpanded(true, false)
            binding.recyclerView.anchorSmoothScrollToPosition(0, 0)
        }
    }

    private fun observeState() {
        repeatOnCreated {
            viewModel.error.collect {
                processError(it)
            }
        }

        repeatOnCreated {
            // Once initialized, the activity binds the product and current seller, then adds one
            // tab per tab list entry. Only the tab whose index equals currentTabPosition is added
            // as selected. Each tab label is the name plus the formatted available seller count.
            viewModel.isInitialized.collectLatest { isInitialized ->
                if (isInitialized) {
                    bindProduct(viewModel.currentItemSeller.item)
                    binding.layoutCurrentSeller.bind(viewModel.currentItemSeller, viewModel.location.value)

                    viewModel.tabList.forEachIndexed { index, item ->
                        binding.tabLayout.addTab(binding.tabLayout.newTab().apply {
                            this.text = "${item.name} ${getFormatThousands(item.availableSellerCount)}"
                        }, index == viewModel.currentTabPosition)
                    }

                    adapter.setLocation(viewModel.location.value)
                }

                if (isInitialized) {
                    binding.layoutSellerInfo.isVisible = true
                    binding.layoutTabParent.isVisible = true
                    // The pickup map button appears only on the first tab, the same rule
                    // onTabSelected applies.
                    binding.btnMovePickupSellerMap.isVisible = binding.tabLayout.selectedTabPosition == 0
                    binding.layoutTopShimmer.stopShimmer()
                    binding.layoutTabShimmer.stopShimmer()
                    binding.layoutTopShimmer.isVisible = false
                    binding.layoutTabShimmer.isVisible = false
                }
                else {
                    binding.layoutSellerInfo.isVisible = false
                    binding.layoutTabParent.isVisible = false
                    binding.btnMovePickupSellerMap.isVisible = false
                    binding.layoutTopShimmer.startShimmer()
                    binding.layoutTabShimmer.startShimmer()
                    binding.layoutTopShimmer.isVisible = true
                    binding.layoutTabShimmer.isVisible = true
                }
            }
        }

        repeatOnCreated {
            viewModel.location.collectLatest {
                binding.tvLocationAddress.text = it.address
                binding.tvLocationRadius.text = it.radiusText
            }
        }

        repeatOnCreated {
            // Loading with both prevPage and nextPage null means a first-page load, so the list is
            // cleared and filled with 5 skeletons; otherwise one skeleton is appended below
            // existing rows.
            viewModel.itemSellersState.collectLatest {
                when (it) {
                    is Resource.Loading -> {
                        if (viewModel.prevPage == null && viewModel.nextPage == null) {
                            adapter.clearItem()
                            adapter.addLoadingSkeleton(5)
                        }
                        else {
                            adapter.addLoadingSkeleton(1)
                        }

                        // Both decorations are removed before the header one is added, so repeated
                        // Loading emissions never stack duplicates.
                        binding.recyclerView.removeItemDecoration(itemDecoration)
                        binding.recyclerView.removeItemDecoration(headerDecoration)
                        binding.recyclerView.addItemDecoration(headerDecoration)
                    }

                    is Resource.Success -> {
                        val newList = arrayListOf<Any>()
                        newList.addAll(it.data.results)

                        // previous == null marks the first page. The header is prepended only when
                        // the tab has sellers, and the empty-message string is appended when
                        // results are empty. For example, totalSellerCount 3 with empty results
                        // gives [header, message]. Later pages are appended without a header.
                        if (it.data.previous == null) {
                            if (viewModel.currentTab.totalSellerCount > 0) { newList.add(0, viewModel.currentHeader) }
                            if (it.data.results.isEmpty()) { newList.add("구매 가능한 판매처가 없어요.") }
                            adapter.setItem(newList)
                        }
                        else {
                            adapter.addItem(newList)
                        }

                        // Success swaps the header decoration back for item spacing. Other states
                        // are ignored here because errors arrive through viewModel.error.
                        binding.recyclerView.removeItemDecoration(headerDecoration)
                        binding.recyclerView.addItemDecoration(itemDecoration)
                    }

                    else -> {}
                }
            }
        }

        repeatOnCreated {
            viewModel.eventFlow.collectLatest {
                when (it) {
                    is SellerPriceComparisonViewModel.UiEvent.TabNameChanged -> {
                        // A renamed tab also clears the adapter so its rows are not shown under
                        // the new label.
                        binding.tabLayout.getTabAt(it.position)?.apply {
                            this.text = it.tabName
                            adapter.clearItem()
                        }
                    }
                }
            }
        }

        repeatOnResumed {
            // Collected through repeatOnResumed instead of repeatOnCreated, so the catalog view
            // event is tied to the resumed scope and sent only while isInitialized is true.
            viewModel.isInitialized.collect {
                if (it) viewModel.sendSellerCatalogViewEvent()
            }
        }
    }

    private fun bindProduct(product:Item) {
        binding.thumbnailProduct.setBindingData(product)

        binding.tvProductName.text = product.name

        // The rating row is hidden for a rate of 0 or below, though score and count text are still
        // set.
        binding.layoutReviewRate.isVisible = product.reviewRate > 0
        binding.tvReviewScore.text = product.reviewRate.toString()
        binding.tvReviewCount.text = "(${product.reviewCount})"
    }

    private fun scrollToTop() {
        binding.recyclerView.anchorSmoothScrollToPosition(0, 0)
    }

    private fun createTabListener() = object: TabLayout.OnTabSelectedListener {
        // Clears the list and scrolls to the top before storing the new position, so rows from the
        // previous tab are not shown under the new one.
        override fun onTabSelected(tab: TabLayout.Tab) {
            adapter.clearItem()
            scrollToTop()

            val position = tab.position
            viewModel.currentTabPosition = position
            binding.btnMovePickupSellerMap.isVisible = position == 0

            // The first selection comes from tab creation rather than the user, so it only sets
            // the flag; later selections send the tab click event.
            if (initialTabHandled) {
                viewModel.sendTabClickEvent()
            } else {
                initialTabHandled = true
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {

        }

        override fun onTabReselected(tab: TabLayout.Tab) {

        }

    }
    private fun createItemListener() = object: PriceComparisonAdapter.AdapterListener {
        override fun onSoldOutFilterChecked(isSoldOutFilter: Boolean) {
            viewModel.clickIncludeSoldOut(isSoldOutFilter)
        }

        override fun onSamePriceGroupChecked(isSameGroup: Boolean) {
            viewModel.clickSamePriceGroup(isSameGroup)
        }

        override fun onSellerNameClick(itemSeller: ItemSeller) {
            SellerActivity.start(binding.root.context, itemSeller.seller.id)
        }

        // The dialog receives the current tab, the header's sold-out state and the current
        // location, plus onSoldOutChangeListener to report toggles back.
        override fun showSamePriceDialog(itemSeller: ItemSeller) {
            SellerGroupBySamePriceFragment.newInstance(itemSeller, viewModel.currentTab, viewModel.currentHeader.isIncludeSoldOutChecked, viewModel.location.value, onSoldOutChangeListener)
                .show(supportFragmentManager, "sellerGroupBySamePriceDialog")
        }

        override fun onItemClick(itemSeller: ItemSeller) {
            // The card click event is sent before navigating to the product detail page for that
            // item and seller.
            viewModel.sendSellerCatalogCardClickEvent(itemSeller)
            ProductDetailWebViewActivity.start(binding.root.context, itemSeller.item.id, itemSeller.seller.id)
        }

        override fun showOrderDialog() {
            // The sort dialog gets the header's sort list and forwards the chosen option to
            // clickSort.
            SortDialogFragment.newInstance(viewModel.currentHeader.sortList) {
                viewModel.clickSort(it)
            }.show(supportFragmentManager, "sortBottomSheetDialog")
        }
    }
}
