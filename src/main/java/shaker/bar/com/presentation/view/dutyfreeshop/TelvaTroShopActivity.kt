/*
 * Runs the duty-free shop main screen: a banner pager, a category tab strip, a sub-category tab
 * strip and a two-column product grid with a filter and sort header, all fed by
 * TelvaTroShopViewModel. onCreate starts the flow collectors in observeState, wires the clicks,
 * configures the views, and then calls initScreen so the view model loads the page; the collectors
 * push banners, category lists and product pages into the adapters and tab strips. Tab selections
 * call back into the view model, which emits new category and product state, so the loop runs
 * through the flows. The activity keeps three pieces of state: initialLoaded decides whether later
 * product results collapse the app bar, filterPending lets an already selected first tab re-run
 * its query, and lastRefreshedAt is stamped in onStop and compared with the exchange-rate time to
 * decide on a full reload. Paging starts when the last grid item comes into view.
 */
package shaker.bar.com.presentation.view.dutyfreeshop

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.products.adapter.ProductAdapter
import analytics3.BannerAdapter
import category.Category
import app.data.error.BannerPlacement
import app.ui.binding.CategoryTabBinding
import shaker.bar.com.presentation.support.extension.anchorSmoothScrollToPosition
import app.util.changeTabsFont
import app.util.getDp
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.setOnSingleClickListener
import app.util.showLoginDialog
import app.filter.dialog.FilterDialog
import app.domain.model.Resource
import app.product.viewholder.FilterHeaderViewHolder
import app.product.viewholder.ItemViewHolder
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.dialog.CheckItemHandler
import shaker.bar.com.presentation.dialog.ConfirmSheet
import shaker.bar.com.presentation.dialog.ItemListSheet
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.view.banner.BannerListActivity
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.search.SearchActivity
import shaker.bar.com.presentation.view.seller.detail.AppBarStateListener
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity

/**
 * The class declares no binding property, so binding comes from the superclass, which is given the
 * layout id; every view access below goes through it.
 */
class TelvaTroShopActivity :
    HiltTelvaTroShopActivity(R.layout.activity_duty_free_shop) {

    companion object {
        /**
         * Starts the screen without extras; everything it shows is loaded from the view model in
         * onCreate.
         */
        fun start(
            activity: Activity
        ) {
            val intent = Intent(activity, TelvaTroShopActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private val viewModel by viewModels<TelvaTroShopViewModel>()
    /**
     * Passed as the page type to the sold-out filter event; showFilterDialog repeats the same
     * literal for the dialog's pageType.
     */
    override fun getPageType2(): String {
        return "면세점 메인 페이지"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the lifecycle owner and view model lets the layout's binding expressions read
        // viewModel and update within this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Collectors are registered before initScreen calls initPage, so the page-load emissions
        // already have collectors in place.
        observeState()

        setupClickListeners()

        // Initialize Screen
        setView()
        initScreen()

        // The check runs in lifecycleScope, and both buttons call setShowPickupGuideBottomSheet
        // first, so closing the sheet and opening the guide are recorded in the same way.
        lifecycleScope.launch {
            if (viewModel.isShowPickupGuideBottomSheet()) {
                val sheet = ConfirmSheet.newInstance(object : ConfirmSheet.ConfirmListener {
                    override fun onNegativeClick() {
                        viewModel.setShowPickupGuideBottomSheet()
                    }

                    override fun onPositiveClick() {
                        viewModel.setShowPickupGuideBottomSheet()
                        // The guide opens through an ACTION_VIEW deep link that wraps the
                        // pickup-guide URL resource with webview and service-type query flags; the
                        // system resolves it through intent filters.
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("exampleapp://link/webview?url=${getString(R.string.url_pickup_guide)}/?is_webview=true&service_type=5")
                        )
                        startActivity(intent)
                    }
                })
                sheet.show(supportFragmentManager, "pickup_guide")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both are refetched on every resume; the exchange-rate result reaches the collector in
        // observeState, which can trigger a full reload through refreshIfUpdated.
        viewModel.fetchCartCount()
        viewModel.fetchExchangeRate()
    }

    override fun onStop() {
        super.onStop()
        try {
            // The pattern must match the one in refreshIfUpdated, because that method parses this
            // string back into a time.
            lastRefreshedAt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).format(Date())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stays empty until the first onStop, so before then the parse in refreshIfUpdated fails, the
     * catch swallows the error and the list is not reloaded.
     */
    private var lastRefreshedAt = ""

    /**
     * Reloads when the exchange rate was applied at or after the last stop. For example, if the
     * screen stopped at 10:00:00 and the rate appliedAt is 10:05:00, refreshed <= event holds and
     * the list reloads; if the rate was applied at 09:55:00, nothing happens.
     */
    fun refreshIfUpdated(eventAppliedAt: String) {
        try {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA)
            val refreshed = format.parse(lastRefreshedAt)
            val event = format.parse(eventAppliedAt)
            if (refreshed != null && event != null && refreshed <= event) {
                // Clearing the stamp makes later rate emissions fail to parse, so the screen
                // reloads at most once until the next onStop.
                lastRefreshedAt = ""
                resetAndRefresh()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun resetAndRefresh() {
        // The app bar is expanded without animation, and initialLoaded is reset so the first page
        // after the reload does not collapse it again.
        binding.layoutAppBar.setExpanded(true, false)
        initialLoaded = false
        productAdapter.clear()
        viewModel.refresh()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSearchClick(view: View) {
        viewModel.clickToolbarSearchButton()
        SearchActivity.startWithServiceType(this, ServiceType.TelvaTroShop)
    }

    private fun onCartClick(view: View) {
        // The cart click event is sent in both cases; only a logged-in user reaches CartActivity,
        // and anyone else gets the login dialog.
        lifecycleScope.launch {
            viewModel.clickToolbarCartButton()
            if (viewModel.isLogin()) {
                CartActivity.start(binding.root.context, ServiceType.TelvaTroShop)
            } else {
                this@TelvaTroShopActivity.showLoginDialog()
            }
        }
    }

    private fun onTopClick(view: View) {
        binding.layoutAppBar.setExpanded(true, false)
        binding.rvProduct.anchorSmoothScrollToPosition(0, 0)
    }

    private fun onFilterClick(view: View) {
        // The empty-state button usually leaves tab 0 already selected, so reselecting it would
        // not fire onTabSelected; filterPending lets onTabReselected call selectedCategory(0) once
        // instead.
        viewModel.setFilter(true)
        filterPending = true
        selectTabDelayed(binding.tabLayoutCategory, 0)
    }

    private fun onBannerClick(view: View) {
        BannerListActivity.start(binding.root.context, BannerPlacement.TELVATRO.value)
    }

    /**
     * The adapters are created lazily on first use in setView, after binding exists, because
     * BannerAdapter needs binding.vpBanner.
     */
    private val productAdapter by lazy { createProductAdapter() }
    private val bannerAdapter by lazy { createBannerAdapter() }
    /**
     * False until the first product result after a start or reset; while false, that result leaves
     * the app bar expanded.
     */
    private var initialLoaded = false
    /**
     * Set only by onFilterClick and cleared by any category selection or by the reselect it
     * enables.
     */
    private var filterPending = false

    private fun createBannerAdapter(): BannerAdapter {
        return BannerAdapter(
            binding.vpBanner,
            createBannerListener(),
            BannerAdapter.BannerType.TelvaTroShop
        )
    }

    private fun createBannerListener(): BannerAdapter.BannerListener {
        return object : BannerAdapter.BannerListener {
            override fun onItemClick(url: String) {
                // Banners with an empty URL are not clickable; any other URL is handed to
                // ACTION_VIEW as it is.
                if (url.isNotEmpty()) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }

            override fun onPageSelected(position: Int) {
                updateIndicator()
            }

            override fun sendBannerViewEvent(bannerId: Int) {
                viewModel.sendBannerViewEvent(bannerId)
            }

            override fun sendBannerPartViewEvent(bannerId: Int) {
                viewModel.sendBannerPartViewEvent(bannerId)
            }

            override fun sendBannerClickEvent(bannerId: Int) {
                viewModel.sendBannerClickEvent(bannerId)
            }
        }
    }

    private fun updateIndicator() {
        // The text update is posted to the main looper instead of running inside the pager
        // callback, so it happens on the next main-thread message.
        Handler(Looper.getMainLooper()).post {
            updateIndicatorText()
        }
    }

    private fun updateIndicatorText() {
        // first is the current position and second the total; a pair of (3, 10) shows "3" and " /
        // 10".
        val current = bannerAdapter.getIndicatorCountInfo()
        binding.indicatorAll.tvCurrentPosition.text = "${current.first}"
        binding.indicatorAll.tvTotalCount.text = " / ${current.second}"
    }

    private fun createProductAdapter(): ProductAdapter {
        return ProductAdapter(createFilterListener(), createProductListener())
    }

    private fun createProductListener(): ItemViewHolder.OnItemClickListener {
        return object : ItemViewHolder.OnItemClickListener {
            override fun onItemClick(item: Item) {
                // Opens the product detail with both the item id and the seller id, then records
                // the click for analytics.
                ProductDetailWebViewActivity.start(binding.root.context, item.id, item.sellerId)
                viewModel.sendTelvaTroShopMainItemClickEvent(item)
            }
        }
    }

    private fun initScreen() {
        // Auto-scroll is stopped before loading and restarted by the banners collector each time a
        // new list arrives.
        bannerAdapter.stopAutoScroll()
        viewModel.initPage()
    }

    private fun createSubCategoryTab(subCategoryName: String): View {
        // The tab binding is inflated without a parent, and only its name TextView is returned as
        // the tab's custom view.
        val tabUnderlineBinding = CategoryTabBinding.inflate(LayoutInflater.from(this))
        tabUnderlineBinding.tvName.text = subCategoryName

        return tabUnderlineBinding.tvName
    }

    private fun createFilterListener(): FilterHeaderViewHolder.FilterHeaderListener {
        return object : FilterHeaderViewHolder.FilterHeaderListener {
            override fun onSoldOutFilterChecked(checked: Boolean) {
                viewModel.saveSoldOutFilter(checked)
                // The sold-out choice is saved before setFilter runs, so the refetch uses the new
                // value.
                viewModel.setFilter()
                viewModel.sendFilterSoldOutClickEvent(checked, getPageType2())
            }

            override fun showFilterDialog() {
                viewModel.sendFilterClickEvent("전체")

                // The app bar collapses with animation before the filter dialog opens.
                binding.layoutAppBar.setExpanded(false, true)
                val dialog = FilterDialog.newInstance(
                    categoryId = viewModel.currentCategoryId,
                    subCategoryId = viewModel.currentSubCategoryId,
                    serviceType = ServiceType.TelvaTroShop.id,
                    isInitialized = viewModel.appliedFilterCount.value <= 0,
                    pageType = "면세점 메인 페이지"
                )
                dialog.listener = (object : FilterDialog.ProcessListener {
                    override fun onProcess() {
                        viewModel.setFilter()
                    }
                })
                dialog.show(supportFragmentManager, "filter")
            }

            override fun showOrderDialog() {
                // The sheet is kept in the field so the selection handler can dismiss it after
                // clickSort.
                sortDialog =
                    ItemListSheet.newInstance(viewModel.sortList, true, object : CheckItemHandler {
                        override fun getCheckItemId(id: String) {
                            viewModel.clickSort(id)
                            sortDialog.dismiss()
                        }
                    })
                sortDialog.show(supportFragmentManager, "TAG")
            }
        }
    }

    /**
     * Read only from inside the handler created in showOrderDialog, which assigns it before the
     * sheet is shown.
     */
    private lateinit var sortDialog: ItemListSheet

    private fun setView() = binding.run {
        layoutToolbar.run {

            // The assistant action becomes the search button and the action becomes the cart
            // button; both use the title text color as their tint.
            btnAssistantAction.run {
                visibility = View.VISIBLE
                setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_search
                    )
                )
                imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.text_title
                        )
                    )
            }
            btnAction.run {
                visibility = View.VISIBLE
                setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_cart
                    )
                )
                imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.text_title
                        )
                    )
            }
        }

        // Pull-to-refresh is turned off while a banner is being dragged, so a horizontal swipe
        // cannot start a refresh; when the drag settles or stops, it is turned back on only if the
        // app bar is expanded.
        vpBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        binding.layoutSwipeRefresh.isEnabled =
                            this@TelvaTroShopActivity.viewModel.isAppbarExpanded.value
                    }

                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        binding.layoutSwipeRefresh.isEnabled = false
                    }

                    ViewPager2.SCROLL_STATE_SETTLING -> {
                        binding.layoutSwipeRefresh.isEnabled =
                            this@TelvaTroShopActivity.viewModel.isAppbarExpanded.value
                    }
                }
            }
        })

        // Records the expanded state for the pager callback and allows pull-to-refresh only when
        // the app bar is fully expanded.
        layoutAppBar.addOnOffsetChangedListener(object : AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateListener.AppBarState) {
                this@TelvaTroShopActivity.viewModel.setIsExpanded(state === AppBarStateListener.AppBarState.EXPANDED)
                binding.layoutSwipeRefresh.isEnabled = (state === AppBarStateListener.AppBarState.EXPANDED)
            }
        })

        vpBanner.setAdapter(bannerAdapter)
        // In the two-span grid the header takes the full width and each item takes half, so a
        // header followed by five items fills four rows.
        val layoutManager =
            GridLayoutManager(binding.root.context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when (productAdapter.getItemViewType(position)) {
                            // Header가 차지하는 span
                            ProductAdapter.VIEW_TYPE_HEADER -> 2  // 2는 full-width

                            // Item이 차지하는 span (기본값)
                            else -> 1 // 1은 반반
                        }
                    }
                }
            }

        binding.rvProduct.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The next page loads when the last adapter position is visible, a next page
                // exists and no load is running. For example, with itemCount 21, a last visible
                // position of 20 calls fetchProducts, while a value of -1, which means no visible
                // item, is ignored.
                val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                val count = productAdapter.itemCount

                if (lastItemPosition >= 0) {
                    if (lastItemPosition == count - 1) {
                        if (this@TelvaTroShopActivity.viewModel.nextPage != null &&
                            this@TelvaTroShopActivity.viewModel.productsState.value !is Resource.Loading
                        ) {
                            this@TelvaTroShopActivity.viewModel.fetchProducts()
                        }
                    }
                }
            }
        })

        binding.rvProduct.setLayoutManager(layoutManager)
        binding.rvProduct.adapter = productAdapter
        layoutSwipeRefresh.setColorSchemeColors(ContextCompat.getColor(root.context, R.color.main))
        layoutSwipeRefresh.setOnRefreshListener { this@TelvaTroShopActivity.refreshList() }
    }

    private fun showCategories(categories: List<Category>) = binding.run {
        // Tabs are added with setSelected false, so rebuilding the strip does not fire
        // onTabSelected; the first tab is selected later through selectTabDelayed.
        tabLayoutCategory.removeAllTabs()
        for (category in categories) {
            tabLayoutCategory.addTab(
                tabLayoutCategory.newTab().setText(category.name),
                false
            )
        }
    }

    private fun showSubCategories(category: Category) {
        binding.tabLayoutSubCategory.removeAllTabs()
        // The single-argument addTab selects the first tab added to an empty strip, which already
        // calls selectedSubCategory(0); the delayed select that follows only reselects it, and
        // reselects are ignored for sub-categories.
        category.subCategories.forEach {
            binding.tabLayoutSubCategory.addTab(
                binding.tabLayoutSubCategory.newTab()
                    .setCustomView(createSubCategoryTab(it.name))
            )
        }
    }

    private fun applyTabMargins(tabLayout: TabLayout, dp: Int = 12) {
        // The tab views are taken from child 0 of the TabLayout. Only the first tab gets a start
        // margin and only the last an end margin; with a single tab, index 0 matches the first
        // branch, so it gets only the start margin.
        val marginPx = getDp(dp)

        for (i in 0 until tabLayout.tabCount) {
            val tabView = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
            val params = tabView.layoutParams as ViewGroup.MarginLayoutParams

            when (i) {
                0 -> params.setMargins(marginPx, 0, 0, 0) // 첫 번째 탭: 좌측 margin
                tabLayout.tabCount - 1 -> params.setMargins(0, 0, marginPx, 0) // 마지막 탭: 우측 margin
                else -> params.setMargins(0, 0, 0, 0) // 나머지 탭: margin 제거
            }

            tabView.requestLayout()
        }
    }

    // Selects the tab and scrolls the tab strip to it after a short delay
    private fun selectTabDelayed(tabLayout: TabLayout, position: Int) {
        // If the position does not exist, for example in an empty strip, getTabAt returns null and
        // no tab is selected, but setScrollPosition still runs.
        Handler(Looper.getMainLooper()).postDelayed({
            tabLayout.getTabAt(position)?.select()
            tabLayout.setScrollPosition(position, 0f, true)
        }, 30L)
    }

    /**
     * Pull-to-refresh resets the list the same way as resetAndRefresh, but it leaves the app bar
     * as it is.
     */
    private fun refreshList() {
        initialLoaded = false
        productAdapter.clear()
        viewModel.refresh()
    }

    private fun observeState() = binding.run {
        repeatOnCreated {
            this@TelvaTroShopActivity.viewModel.error.collectLatest {
                this@TelvaTroShopActivity.processError(it)
            }
        }

        repeatOnCreated {
            this@TelvaTroShopActivity.viewModel.banners
                .collectLatest {
                    // The items are set before auto-scroll starts, and the pager is notified of
                    // the whole new list afterwards.
                    bannerAdapter.setItems(it)
                    bannerAdapter.startAutoScroll()
                    bannerAdapter.notifyDataSetChanged()
                }
        }

        repeatOnCreated {
            // Each new category list rebuilds the strip, applies 16 dp edge margins instead of the
            // default 12, and selects the first tab, which leads to selectedCategory(0).
            this@TelvaTroShopActivity.viewModel.categoryListState.collectLatest { categories ->
                showCategories(categories)
                applyTabMargins(tabLayoutCategory, 16)
                selectTabDelayed(tabLayoutCategory, 0)
            }
        }

        repeatOnCreated {
            // Uses collect rather than collectLatest, so each category is processed in full; the
            // sub-category strip is hidden when the category has no sub-categories.
            this@TelvaTroShopActivity.viewModel.categoryState.collect { category ->
                showSubCategories(category)
                applyTabMargins(tabLayoutSubCategory)
                selectTabDelayed(tabLayoutSubCategory, 0)
                tabLayoutSubCategory.isVisible = category.subCategories.isNotEmpty()
            }
        }

        repeatOnCreated {
            this@TelvaTroShopActivity.viewModel.productsState.collectLatest { state ->
                layoutSwipeRefresh.isRefreshing = false
                when (state) {
                    is Resource.Success -> {
                        // The first result after a reset keeps the app bar expanded; every later
                        // result, such as a filter, sort or next-page result, collapses it with
                        // animation.
                        if (initialLoaded) {
                            layoutAppBar.setExpanded(false, true)
                        }
                        initialLoaded = true
                        val data = state.data
                        productAdapter.setHeader(
                            data.count,
                            this@TelvaTroShopActivity.viewModel.currentSortText
                        )
                        // No previous page means this is the first page, so the list is replaced
                        // and scrolled to the top; otherwise the results are appended to the grid.
                        if (data.previous == null) {
                            rvProduct.scrollToPosition(0)
                            productAdapter.setItem(data.results)
                        } else {
                            productAdapter.addItem(data.results)
                        }
                        layoutEmpty.visibility = View.GONE
                        progress.isVisible = false
                    }

                    is Resource.Idle -> {
                        if (initialLoaded) {
                            layoutAppBar.setExpanded(false, true)
                        }
                        productAdapter.setHeader(
                            0,
                            this@TelvaTroShopActivity.viewModel.currentSortText
                        )
                        productAdapter.clear()
                        initialLoaded = true
                        progress.isVisible = false
                        layoutEmpty.visibility = View.VISIBLE
                    }

                    is Resource.Loading -> {
                        progress.isVisible = true
                    }

                    else -> {
                        progress.isVisible = false
                    }
                }
            }
        }

        repeatOnCreated {
            this@TelvaTroShopActivity.viewModel.appliedFilterCount.collect { filterCount: Int ->
                if (filterCount < 0) return@collect
                productAdapter.setAppliedFilterCount(filterCount)
                productAdapter.setHeaderSoldOutFilter(this@TelvaTroShopActivity.viewModel.isSelectedSoldOutFilter())
            }
        }

        repeatOnCreated {
            this@TelvaTroShopActivity.viewModel.exchangeRate.collect { rate ->
                refreshIfUpdated(rate.appliedAt)
                productAdapter.setExchangeRate(rate.value)
            }
        }

        // The main-page view event is sent each time the screen reaches the resumed state.
        repeatOnResumed {
            this@TelvaTroShopActivity.viewModel.sendTelvaTroShopMainViewEvent()
        }
    }

    private fun setupClickListeners() = binding.run {
        layoutToolbar.btnBack.setOnSingleClickListener(::onBackClick)
        layoutToolbar.btnAssistantAction.setOnSingleClickListener(::onSearchClick)
        layoutToolbar.btnAction.setOnSingleClickListener(::onCartClick)

        tabLayoutCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A real selection clears filterPending, so a later reselect of the same tab does
                // nothing.
                filterPending = false
                tabLayoutCategory.changeTabsFont(tab.position)
                this@TelvaTroShopActivity.viewModel.selectedCategory(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            // Reselecting a tab does nothing unless onFilterClick set filterPending, in which case
            // the current category query runs one more time.
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (filterPending) {
                    filterPending = false
                    this@TelvaTroShopActivity.viewModel.selectedCategory(tab.position)
                }
            }
        })

        tabLayoutSubCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Every sub-category selection, including the automatic first-tab selection during
                // a rebuild, goes to the view model by position.
                this@TelvaTroShopActivity.viewModel.selectedSubCategory(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        btnTop.setOnSingleClickListener(::onTopClick)
        btnEmptyAction.setOnSingleClickListener(::onFilterClick)
        indicatorAll.root.setOnSingleClickListener(::onBannerClick)

    }
}
