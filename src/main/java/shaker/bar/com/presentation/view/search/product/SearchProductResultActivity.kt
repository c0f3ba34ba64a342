/*
 * Shows product search results for a keyword and service type ids passed as intent extras, and
 * returns to the caller with one of several result codes. SearchProductResultViewModel supplies
 * banners, paged results, similar products and daily order products, while a filter view model
 * built through an assisted factory owns the filter state. Each filter emission resets paging to
 * page 1 and starts a new search. An Idle product state picks either the linear list with an empty
 * view or the two-column grid of daily order products. Each list pages itself through its own
 * scroll listener.
 */
package shaker.bar.com.presentation.view.search.product

import analytics2.FacebookEvents
import analytics2.KakaoAdEvents
import app.domain.model.Resource
import app.ui.binding.SearchProductResultBinding as ActivityProductSearchResultBinding
import app.viewmodel.FilterDialog
import app.viewmodel.FilterNewViewModel as FilterViewModel
import app.binding.ChannelLauncher
import shaker.bar.com.presentation.support.extension.anchorSmoothScrollToPosition
import app.util.getDp
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import analytics3.BannerAdapter
import app.product.viewholder.CompactItemViewHolder
import app.product.viewholder.ItemViewHolder
import app.ui.decoration.GridHeaderSpacingDecoration
import app.ui.decoration.ProductItemDecoration
import app.picker.ItemPickerDialog
import app.ui.state.Page
import app.model.CheckableItem as PickerItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import productlist.ProductListAdapter
import shaker.bar.com.R
import shaker.bar.com.domain.model.filter.FilterNew
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.feature.filter.FilterView
import shaker.bar.com.presentation.view.main.MainActivity
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity

@AndroidEntryPoint
class SearchProductResultActivity : SearchProductResultActivityBase<ActivityProductSearchResultBinding>(R.layout.activity_product_search_result) {

    /**
     * Intent extra keys written by launchMyActivityForResult and read back by getSearchKeyword and
     * getServiceTypeIds.
     */
    companion object {
        private const val ARG_SERVICE_TYPE_IDS = "service_type_ids"
        private const val ARG_KEYWORD = "arg_keyword"

        /**
         * The caller supplies a registered launcher and handles the result codes set by the finish
         * helpers. Omitted service type ids become an empty list.
         */
        fun launchMyActivityForResult(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            keyword: String,
            serviceTypeIds: ArrayList<Int> = ArrayList()
        ) {
            val intent = Intent(context, SearchProductResultActivity::class.java).apply {
                putExtra(ARG_KEYWORD, keyword)
                putExtra(ARG_SERVICE_TYPE_IDS, serviceTypeIds)
            }
            launcher.launch(intent)
        }
    }

    /**
     * Injected by Hilt and used only inside createFilterViewModelFactory, which runs on the first
     * access to filterViewModel.
     */
    @Inject
    lateinit var filterViewModelAssistFactory: FilterViewModel.AssistFactory

    private val viewModel by viewModels<SearchProductResultViewModel>()

    /**
     * The factory reads the keyword from the intent, so filterViewModel must first be touched
     * after the activity has its intent, which happens in onCreate.
     */
    private val filterViewModel by viewModels<FilterViewModel> {
        createFilterViewModelFactory()
    }

    private fun openUrl(url: String) {
        // An empty link is ignored. Any other value is handed to the system as an ACTION_VIEW
        // intent.
        if (url.isEmpty().not()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    /**
     * Forwards FilterView callbacks to filterViewModel. The changes they cause come back through
     * filterView, where observeFilterState starts a new search.
     */
    private fun createFilterListener(): FilterView.FilterListener {
        return object : FilterView.FilterListener {
            override fun showFilterDialog(menuName: String) {
                filterViewModel.sendFilterClickEvent(menuName)
                this@SearchProductResultActivity.showFilterDialog(menuName)
            }

            override fun removeSelectedItem(selection: FilterNew.Selection) {
                filterViewModel.removeSelectedItem(selection, true)
            }

            override fun resetFilters() {
                filterViewModel.resetFilters(true)
            }
        }
    }

    /**
     * Binds to binding.vpBanner, so it may only be built after the binding exists. The lazy
     * bannerAdapter field guarantees that.
     */
    private fun createBannerAdapter(): BannerAdapter {
        return BannerAdapter(
            binding.vpBanner,
            createBannerListener(),
            BannerAdapter.BannerType.SearchResultTop
        )
    }

    private fun createProductAdapter(): SearchProductResultAdapter {
        return SearchProductResultAdapter(createProductClickListener(), createSimilarProductListener())
    }

    private fun createProductClickListener(): CompactItemViewHolder.OnItemClickListener {
        return object : CompactItemViewHolder.OnItemClickListener {
            override fun onItemClick(item: Item) {
                viewModel.sendSearchResultClickEvent(item)
                moveProductPage(item)
            }
        }
    }

    private fun createSimilarProductListener(): SearchProductResultAdapter.AdapterListener {
        return object : SearchProductResultAdapter.AdapterListener {
            override fun clickSimilarProduct(item: Item) {
                viewModel.sendSearchResultRecommendedItemClick()
                moveProductPage(item)
            }

            override fun onSimilarProductScroll() {
                // The flag keeps the scroll-complete analytics event to one per view model.
                if (viewModel.isSimilarScrollCompleteEventSent.not()) {
                    viewModel.sendSearchResultSimilarScrollCompleteEvent()
                }
            }

            override fun showOrderDialog() {
                showSortDialog()
            }

            /**
             * The sold-out checkbox in the list header logs its click and then updates the filter.
             * The update reaches observeFilterState like any other filter change.
             */
            override fun onSoldOutFilterChecked(isChecked: Boolean) {
                filterViewModel.sendFilterSoldOutClickEvent(isChecked, getPageType2())
                filterViewModel.setSoldoutFilter(isChecked, true)
            }
        }
    }

    private fun createDailyOrderAdapter(): ProductListAdapter {
        // The second argument is the action that closes this screen with the store-search result
        // code.
        return ProductListAdapter(createTodayBestListener(), { finishWithStoreSearch() })
    }

    private fun createTodayBestListener(): ItemViewHolder.OnItemClickListener {
        return object : ItemViewHolder.OnItemClickListener {
            override fun onItemClick(item: Item) {
                viewModel.sendSearchResultTodayBestClickEvent()
                moveProductPage(item)
            }
        }
    }
    /**
     * Lazy, so each adapter and the layout manager is created once, after the binding is
     * available. setupLinearProductList and setupGridProductList recognise the active list by
     * these single instances.
     */
    private val bannerAdapter by lazy { createBannerAdapter() }
    private val productAdapter by lazy { createProductAdapter() }
    private val dailyOrderAdapter by lazy { createDailyOrderAdapter() }
    private val gridLayoutManager by lazy { createGridLayoutManager() }

    /**
     * Scroll listener for the linear result list. It toggles the top button, requests the next
     * page near the end, and sends the similar-section view event once.
     */
    private val similarScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            with(binding) {
                // Any offset above 0 shows the top button. Back at offset 0 it is hidden again.
                btnTop.visibility = if (recyclerView.computeVerticalScrollOffset() > 0) View.VISIBLE else View.GONE
            }
            handleLoadScrolledPosition(recyclerView)
            handleScrolled(recyclerView)
        }

        private fun handleScrolled(rv: RecyclerView) {
            // Returns early once the similar-view event has been recorded, so the event is sent at
            // most once.
            if (viewModel.isSimilarViewEventSent) return

            val itemPosition = productAdapter.getSimilarProductPosition()
            val layoutManager = rv.layoutManager as LinearLayoutManager
            val startPosition = layoutManager.findFirstVisibleItemPosition()
            val endPosition = layoutManager.findLastVisibleItemPosition()

            // -1 means the adapter has no similar section. For example, with visible rows 3..8 and
            // the similar section at 5, the event is sent.
            if (itemPosition != -1 && startPosition <= itemPosition && itemPosition <= endPosition) {
                viewModel.sendSearchResultSimilarViewEvent()
            }

        }

        // Requests the next page when the last visible row is the adapter's last item. For
        // example, with 20 items and row 19 visible, fetchSearch runs if nextPage is non-null and
        // no load is in progress.
        private fun handleLoadScrolledPosition(rv: RecyclerView) {
            val layoutManager = rv.layoutManager as LinearLayoutManager
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            val itemTotal = productAdapter.itemCount

            val isValidItem = lastVisibleItem >= 0
            val isLastItem = lastVisibleItem == itemTotal - 1
            // True while the state is anything but Loading. This keeps repeated scroll callbacks
            // from starting a second request during a fetch.
            val isProductsLoading = viewModel.productsState.value !is Resource.Loading
            val hasNext = viewModel.nextPage != null

            if (isValidItem && isLastItem && isProductsLoading && hasNext) {
                viewModel.fetchSearch()
            }
        }
    }

    /**
     * Same end-of-list paging as the linear list, applied to the daily order grid and its own
     * nextPage and state.
     */
    private val dailyOrderScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            val itemTotal = dailyOrderAdapter.itemCount

            val isValidItem = lastVisibleItem >= 0
            val isLastItem = lastVisibleItem == itemTotal - 1
            val hasNext = viewModel.dailyOrderNextPage != null
            val isProductsLoaded = viewModel.dailyOrderProductsState.value !is Resource.Loading

            if (isValidItem && isLastItem && hasNext && isProductsLoaded) {
                viewModel.fetchDailyOrderProducts()
            }
        }
    }

    private val productItemDecoration = ProductItemDecoration(
        getDp(12), getDp(8), getDp(40), 0, getDp(0), 0
    )

    private val gridItemDecoration = GridHeaderSpacingDecoration(
        2,
        getDp(0),
        getDp(40),
        getDp(16),
        getDp(6),
        getDp(16),
        true
    )

    fun getSearchKeyword(): String {
        return intent.getStringExtra(ARG_KEYWORD) ?: ""
    }

    fun getServiceTypeIds(): ArrayList<Int> {
        return intent.getIntegerArrayListExtra(ARG_SERVICE_TYPE_IDS) ?: ArrayList()
    }

    /**
     * The adapter type check makes repeated calls a no-op, so each Success page does not reset
     * scrolling. Switching from the grid replaces the layout manager, scroll listeners and
     * decorations together.
     */
    private fun setupLinearProductList() {
        with(binding.rvSearchResult) {
            if (adapter !is SearchProductResultAdapter) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = productAdapter
                clearOnScrollListeners()
                addOnScrollListener(similarScrollListener)
                // Removing index 0 itemDecorationCount times clears every decoration before the
                // list's own is added.
                repeat(itemDecorationCount) { removeItemDecorationAt(0) }
                addItemDecoration(productItemDecoration)
            }
        }
    }


    private fun showFilterDialog(menuName: String) {
        FilterDialog(filterViewModel, menuName, getPageType2()).show(supportFragmentManager, "NewFilterDialog")
    }

    /**
     * Grid counterpart of setupLinearProductList. It reuses the lazy gridLayoutManager, whose span
     * lookup reads dailyOrderAdapter.
     */
    private fun setupGridProductList() {
        with(binding.rvSearchResult) {
            if (adapter !is ProductListAdapter) {
                layoutManager = gridLayoutManager
                adapter = dailyOrderAdapter
                clearOnScrollListeners()
                addOnScrollListener(dailyOrderScrollListener)
                repeat(itemDecorationCount) { removeItemDecorationAt(0) }
                addItemDecoration(gridItemDecoration)
            }
        }
    }

    /**
     * The system back press always ends the screen the same way as the toolbar back button.
     */
    private fun registerBackPressCallback() {
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishWithCancel()
                }
            }
        )
    }

    private fun setClickListeners() {
        with(binding) {
            // Each toolbar and floating button is wired through setOnSingleClickListener.
            layoutToolbar.btnBack.setOnSingleClickListener { onBackButtonClick(it) }
            layoutToolbar.btnAction.setOnSingleClickListener { onHomeClick(it) }
            layoutToolbar.btnSearchInputClear.setOnSingleClickListener { onClearSearchClick(it) }
            layoutToolbar.editSearch.setOnSingleClickListener { onSearchInputClick(it) }
            btnTop.setOnSingleClickListener { scrollToTop(it) }
            btnInquiry.setOnSingleClickListener { onInquiryClick(it) }
        }
    }

    private fun onBackButtonClick(view: View) {
        finishWithCancel()
    }

    private fun onHomeClick(view: View) {
        MainActivity.returnToMain(this, MainActivity.ARG_TAB_HOME)
    }

    /**
     * Clearing the search text does not clear in place. It closes this screen with the same result
     * as back.
     */
    private fun onClearSearchClick(view: View) {
        finishWithCancel()
    }

    /**
     * Tapping the search field returns result 2 with the launching intent, so the caller can
     * reopen input with the same extras.
     */
    private fun onSearchInputClick(view: View) {
        finishWithResultTwo()
    }

    private fun scrollToTop(view: View) {
        binding.rvSearchResult.anchorSmoothScrollToPosition(0, 3)
    }

    private fun onInquiryClick(view: View) {
        openInquiryPage()
    }

    /**
     * Starts collectors for the main view model's error, banners, product, similar-product and
     * daily-order flows.
     */
    private fun observeState() {
        observeError()
        observeBannerList()
        observeProductState()
        observeSimilarProductState()
        observeDailyOrderProductsState()
    }

    /**
     * Collectors for the filter view model's error and filter flows.
     */
    private fun observeErrorAndFilterState() {
        observeErrorState()
        observeFilterState()
    }

    private fun observeError() {
        repeatOnCreated {
            viewModel.error.collectLatest { error ->
                processError(error)
            }
        }
    }

    private fun observeBannerList() {
        repeatOnCreated {
            // Every new banner list replaces the adapter items and restarts auto scroll.
            viewModel.banners.collectLatest { banners ->
                bannerAdapter.setItems(banners)
                bannerAdapter.startAutoScroll()
            }
        }
    }

    private fun observeProductState() {
        repeatOnCreated {
            // Uses collect rather than collectLatest, so every state is handled to completion.
            // States other than Idle, Loading and Success are ignored here.
            viewModel.productsState.collect {
                when (it) {
                    is Resource.Idle -> updateResultView()
                    is Resource.Loading -> updateLoadingIndicator()
                    is Resource.Success -> handleProductsSuccess(it)
                    else -> {}
                }
            }
        }
    }

    private fun updateLoadingIndicator() {
        // nextPage null or 1 counts as the first page. The adapter receives this flag, so it can
        // choose its loading indicator.
        val isFirstPage = viewModel.nextPage == null || viewModel.nextPage == 1
        productAdapter.showLoadingIndicators(isFirstPage)
    }

    /**
     * A Success switches to or keeps the linear list and shows the filter bar. previous == null
     * tells the adapter this is the first page, so it can treat it differently from later pages.
     */
    private fun handleProductsSuccess(products: Resource.Success<Page<Item>>) {
        setupLinearProductList()
        showFilterView()
        productAdapter.addItems(
            products.data.previous == null,
            products.data.results,
            products.data.count,
            viewModel.currentSortText
        )
    }

    private fun observeSimilarProductState() {
        repeatOnCreated {
            // Success adds the similar-product section and Idle removes it. Loading and other
            // states leave the list unchanged.
            viewModel.similarProductsState.collectLatest { state ->
                when (state) {
                    is Resource.Success -> {
                        productAdapter.addSimilarItems(state.data.results)
                    }

                    is Resource.Idle -> {
                        productAdapter.removeSimilarItems()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun observeDailyOrderProductsState() {
        repeatOnCreated {
            viewModel.dailyOrderProductsState.collectLatest { state ->
                when (state) {
                    is Resource.Success -> {
                        // The first page (no previous) replaces the grid contents along with the
                        // total count, and later pages are appended.
                        if (state.data.previous == null) {
                            dailyOrderAdapter.setItem(state.data.results, state.data.count)
                        } else {
                            dailyOrderAdapter.addItem(state.data.results)
                        }
                    }

                    is Resource.Loading -> {
                        // Loading shows the grid adapter's loading indicators.
                        dailyOrderAdapter.showLoadingIndicators()
                    }

                    else -> {}
                }
            }
        }
    }


    private fun observeErrorState() {
        repeatOnCreated {
            filterViewModel.error.collectLatest { error ->
                processError(error)
            }
        }
    }

    /**
     * Each filter emission redraws the filter bar and the header sold-out check, then restarts the
     * search at page 1 with the current filter query.
     */
    private fun observeFilterState() {
        repeatOnCreated {
            filterViewModel.filterView.collectLatest { filter ->
                val savedSoldoutFilter = filterViewModel.savedSoldoutFilter
                binding.viewFilter.setFilters(filter, savedSoldoutFilter)
                productAdapter.updateHeaderSoldout(savedSoldoutFilter.isChecked)
                // nextPage and filterQueryMap must be set before fetchSearch, which reads them for
                // the request.
                viewModel.nextPage = 1
                viewModel.filterQueryMap = filterViewModel.getFilterQuery()
                viewModel.fetchSearch()
            }
        }
    }
    /**
     * Hands the lifecycle owner, banner adapter and view model to data binding, and configures
     * toolbar and location views that this screen reuses.
     */
    private fun setView() {
        with(binding) {
            lifecycleOwner = this@SearchProductResultActivity
            bannerAdapter = this@SearchProductResultActivity.bannerAdapter
            vm = viewModel

            viewFilter.addOnFilterListener(createFilterListener())

            with(layoutToolbar) {
                btnAction.apply {
                    setImageResource(R.drawable.ic_home_white)
                    visibility = View.VISIBLE
                }
                TextViewCompat.setTextAppearance(editSearch, R.style.H3_Option)
            }

            with(layoutLocation) {
                tvCount.visibility = View.GONE
                tvCountLabel.visibility = View.GONE
            }
        }

    }

    private fun showFilterView() {
        binding.viewFilter.visibility = View.VISIBLE
        binding.dividerFilter.visibility = View.VISIBLE
    }

    /**
     * Runs when the product state is Idle. If sold-out items exist or filters are selected, the
     * linear list shows an empty view so the filters stay reachable. Otherwise the grid opens and
     * daily order products are loaded.
     */
    private fun updateResultView() {
        val hasSoldOutItem = viewModel.hasSoldOutItem
        val hasFilterSelected = filterViewModel.isSelectedFilters()

        if (hasSoldOutItem || hasFilterSelected) {
            setupLinearProductList()
            showFilterView()
            productAdapter.addEmptyView(hasSoldOutItem, filterViewModel.isCheckSoldoutFilter(), viewModel.currentSortText)
        } else {
            setupGridProductList()
            viewModel.fetchDailyOrderProducts()
        }
    }

    /**
     * Search analytics are sent first. The keyword is stored before viewModel.init(), and filters
     * are fetched with the service type ids from the intent.
     */
    private fun loadInitialData() {
        KakaoAdEvents.sendSearchEvent(getSearchKeyword())
        FacebookEvents.sendSearchEvent(getSearchKeyword())
        viewModel.setSearchKeyword(getSearchKeyword())
        viewModel.init()
        filterViewModel.fetchFilters(getServiceTypeIds())
    }

    /**
     * indicator 업데이트 delay 주기
     */
    private fun updateIndicatorDelayed() {
        // Posting to the main looper defers the read until the current message finishes, so the
        // banner adapter's counts reflect the new page.
        Handler(Looper.getMainLooper()).post { updateIndicator() }
    }

    /**
     * 현재 페이지 및 전체 갯수 표시 업데이트
     */
    private fun updateIndicator() {
        // For a first value of 2 and a second of 5, the two views show "2" and " / 5".
        val indicatorCountInfo = bannerAdapter.getIndicatorCountInfo()
        val indicatorText = Pair(indicatorCountInfo.first.toString(), " / ${indicatorCountInfo.second}")
        with(binding.indicator) {
            tvCurrentPosition.text = indicatorText.first
            tvTotalCount.text = indicatorText.second
        }
    }

    /**
     * 배너 클릭 및 페이지 변경 리스너
     * @return BannerListener 인터페이스
     */
    private fun createBannerListener(): BannerAdapter.BannerListener {
        // Banner clicks open the deeplink through openUrl, page changes refresh the indicator, and
        // the analytics callbacks go to the view model.
        return object : BannerAdapter.BannerListener {
            override fun onItemClick(deeplink: String) {
                openUrl(deeplink)
            }

            override fun onPageSelected(position: Int) {
                updateIndicatorDelayed()
            }

            override fun sendBannerPartViewEvent(position: Int) {
                viewModel.sendBannerPartViewEvent(position)
            }

            override fun sendBannerViewEvent(position: Int) {
                viewModel.sendBannerViewEvent(position)
            }

            override fun sendBannerClickEvent(position: Int) {
                viewModel.sendBannerClickEvent(position)
            }
        }
    }

    /**
     * Opens a picker built from viewModel.sortList. A pick updates the header text and passes the
     * item's characterId to clickSort.
     */
    private fun showSortDialog() {
        val sortList = viewModel.sortList
        val listener = object : ItemPickerDialog.PickerListener {
            override fun onItemClick(item: PickerItem) {
                productAdapter.updateHeaderSort(item.text)
                viewModel.clickSort(item.characterId)
            }
        }

        // Each sort entry keeps its checked flag, so the picker marks the current sort.
        val dateSortDialog = ItemPickerDialog(items = sortList.map { PickerItem(it.id, it.text, it.checked) }, listener = listener)
        dateSortDialog.show(supportFragmentManager, "EvsanoListBottomSheetDialog")
    }

    /**
     * 검색 결과 페이지 PageType
     */
    override fun getPageType2(): String {
        return "\uc0c1\ud488 \uac80\uc0c9 \uacb0\uacfc \ud398\uc774\uc9c0"
    }

    /**
     * Filter view model arguments: empty category ids and name, the intent keyword, and this
     * screen's page type.
     */
    private fun createFilterViewModelFactory(): ViewModelProvider.Factory {
        return FilterViewModel.Factory(
            assistFactory = filterViewModelAssistFactory,
            categoryIds = ArrayList(),
            categoryName = "",
            searchKeyword = getSearchKeyword(),
            pageType = getPageType2()
        )
    }

    private fun moveProductPage(item: Item) {
        // Opens product detail with the item id and seller id; the clicks from search results,
        // similar products and today-best items all come here.
        ProductDetailWebViewActivity.start(this, item.id, item.sellerId, "\uc0c1\ud488 \uac80\uc0c9 \uacb0\uacfc")
    }

    private fun openInquiryPage() {
        ChannelLauncher.open(this, "\uc720\uc785\uacbd\ub85c/\uac80\uc0c9\uacb0\uacfc")
    }

    /**
     * Two-column grid whose span lookup reads dailyOrderAdapter on each call. An empty-header row
     * spans both columns and every other row takes one.
     */
    private fun createGridLayoutManager(): GridLayoutManager {
        val context = binding.root.context
        return GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // 헤더는 두 칸 전체를 차지
                    return when (dailyOrderAdapter.getItemViewType(position)) {
                        ProductListAdapter.VIEW_TYPE_EMPTY_HEADER -> 2
                        else -> 1
                    }
                }
            }
        }
    }

    /**
     * Result 3 carries no data intent, unlike results 2 and 4.
     */
    private fun finishWithCancel() {
        setResult(3)
        finish()
    }

    private fun finishWithResultTwo() {
        setResult(2, intent)
        finish()
    }

    /**
     * Logs the store-search click, then returns result 4 with the launching intent.
     */
    private fun finishWithStoreSearch() {
        viewModel.sendSearchResultStoreSearchClickEvent()
        setResult(4, intent)
        finish()
    }

    /**
     * Order matters here. The view and list are set up and every collector is started before
     * loadInitialData, so the states produced by the first loads are observed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackPressCallback()
        setView()
        setupLinearProductList()
        setClickListeners()
        observeState()
        observeErrorAndFilterState()
        loadInitialData()
    }

    /**
     * Banner auto scroll stops while paused and restarts in onResume. The zero transitions turn
     * off the window animation both times.
     */
    override fun onPause() {
        super.onPause()
        bannerAdapter.stopAutoScroll()
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        bannerAdapter.startAutoScroll()
        overridePendingTransition(0, 0)
    }
}
