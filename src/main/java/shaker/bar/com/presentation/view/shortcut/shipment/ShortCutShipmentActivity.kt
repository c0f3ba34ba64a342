/*
 * Runs a shipment shopping screen with a banner pager, category and subcategory tabs, and a paged
 * two-column product grid inside a collapsing app bar with pull-to-refresh. onCreate binds the
 * view model, starts collectors on its flows, wires listeners, configures the views, and then asks
 * the view model to initialise the page. User actions such as tab changes, filter, sort, reaching
 * the list end and refreshing go to the view model, and its banner, category, product,
 * filter-count and error flows are rendered back into the adapters and tabs. Open members let a
 * subclass supply a different view model, banner type, service type, page type and event senders.
 * Two flags, productsLoaded and categoryReselectPending, carry state between the product
 * collector, the refresh path and the category tab listener.
 */
package shaker.bar.com.presentation.view.shortcut.shipment

import app.productlist.ProductListAdapter
import category.Category
import analytics3.BannerAdapter
import app.data.error.BannerPlacement
import app.domain.model.Resource
import app.filter.dialog.FilterDialog
import app.product.viewholder.FilterHeaderViewHolder
import app.product.viewholder.ItemViewHolder
import app.ui.binding.CategoryTabBinding
import shaker.bar.com.presentation.support.extension.anchorSmoothScrollToPosition
import app.util.changeTabsFont
import app.util.dp
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.setOnSingleClickListener
import app.util.showLoginDialog
import android.content.res.ColorStateList
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.dialog.CheckItemHandler
import shaker.bar.com.presentation.dialog.ItemListSheet
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.view.banner.BannerListActivity
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.search.SearchActivity
import shaker.bar.com.presentation.view.seller.detail.AppBarStateListener
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity

/**
 * The layout resource is a constructor parameter with a default, so a subclass can pass its own
 * layout to the base class.
 */
open class ShortCutShipmentActivity(
    layoutResId: Int = R.layout.activity_shorcut_shipment
) : ShortCutShipmentActivityBase(layoutResId) {
    /**
     * bindViewModel and the two default event senders use this concrete instance directly, so
     * overriding only viewModel leaves data binding and those events on shipmentViewModel.
     */
    private val shipmentViewModel by viewModels<ShortCutShipmentViewModel>()

    // What ShortCutGlobalShipmentActivity overrides.
    protected open val viewModel: ShipmentPageViewModel get() = shipmentViewModel
    /**
     * Passed to the BannerAdapter constructor when the banner adapter is first created.
     */
    protected open val bannerType: BannerAdapter.BannerType = BannerAdapter.BannerType.Shipment
    /**
     * Its id goes to the filter dialog, and the value itself goes to the search and cart screens.
     */
    protected open val serviceType: ServiceType = ServiceType.Shipment
    protected open fun sendMainItemClickEvent(item: Item) = shipmentViewModel.sendShipmentMainItemClickEvent(item)
    protected open fun sendMainViewEvent() = shipmentViewModel.sendShipmentMainViewEvent()
    protected open fun bindViewModel() {
        binding.viewModel = shipmentViewModel
    }
    /**
     * Assigned anew in showOrderDialog before the sheet is shown, and read only in that sheet's
     * selection handler, which dismisses it.
     */
    private lateinit var sortDialog: ItemListSheet
    /**
     * Stays false until the first Success or Idle product result. After that, each later result
     * collapses the app bar. onRefresh resets it, so the result that follows a refresh leaves the
     * app bar as it is.
     */
    private var productsLoaded = false
    /**
     * Set by the empty-screen button before tab 0 is selected again. If tab 0 is already selected,
     * TabLayout reports only a reselect, and this flag lets that reselect call selectedCategory
     * once. A real selection clears it.
     */
    private var categoryReselectPending = false

    /**
     * 상단 이동 버튼: 앱바를 펼치고 상품 목록 맨 위로 스크롤한다.
     */
    private fun scrollToTop(view: View) {
        // Expands without animation before the smooth scroll, so the list moves to the top with
        // the header already fully open.
        binding.layoutAppBar.setExpanded(true, false)
        binding.rvProduct.anchorSmoothScrollToPosition(0, 0)
    }

    /**
     * 빈 화면 버튼 콜백: 필터를 다시 적용하고 첫 번째 카테고리 탭을 선택한다.
     */
    private fun onEmptyActionClick(view: View) {
        viewModel.setFilter(true)
        categoryReselectPending = true
        selectTabDelayed(binding.tabLayoutCategory, 0)
    }

    /**
     * 인디케이터 전체 영역 클릭 시 배너 리스트(배송) 화면으로 진입한다.
     */
    private fun openBannerList(view: View) {
        BannerListActivity.start(
            binding.root.context,
            BannerPlacement.SHIPMENT.value
        )
    }

    /**
     * Both getters return lazily created adapters. Their first use comes during onCreate through
     * setView, the collectors or loadInitialData.
     */
    fun getProductAdapter() = productAdapterDelegate
    fun getBannerAdapter() = bannerAdapterDelegate

    private val productAdapterDelegate: ProductListAdapter by lazy { createProductAdapter() }

    private val bannerAdapterDelegate: BannerAdapter by lazy { createBannerAdapter() }

    /**
     * Inflates a standalone tab binding with no parent and returns only its text view, which
     * becomes the subcategory tab's custom view.
     */
    private fun createSubCategoryTabView(category: String) = CategoryTabBinding.inflate(
        LayoutInflater.from(this)
    ).apply {
        tvName.text = category
    }.tvName

    /**
     * Defers the indicator refresh to a later main-thread message instead of running it inside the
     * page-selected callback.
     */
    private fun scheduleIndicatorUpdate() {
        Handler(Looper.getMainLooper()).post {
            updateIndicator()
        }
    }

    /**
     * 인디케이터 텍스트를 배너 어댑터 현재 상태 기준으로 갱신한다.
     */
    private fun updateIndicator() {
        // The pair holds the current position and the total. For example, (3, 10) renders "3" and
        // " / 10".
        getBannerAdapter().getIndicatorCountInfo().let {
            binding.indicatorAll.tvCurrentPosition.text = it.first.toString()
            binding.indicatorAll.tvTotalCount.text = " / ${it.second}"
        }
    }

    private fun createProductAdapter(): ProductListAdapter {
        return ProductListAdapter(
            createFilterListener(),
            createProductListener()
        )
    }

    private fun createBannerListener(): BannerAdapter.BannerListener {
        return object: BannerAdapter.BannerListener {
            override fun sendBannerViewEvent(position: Int) {
                viewModel.sendBannerViewEvent(position)
            }

            override fun sendBannerPartViewEvent(position: Int) {
                viewModel.sendBannerPartViewEvent(position)
            }

            override fun sendBannerClickEvent(position: Int) {
                viewModel.sendBannerClickEvent(position)
            }

            override fun onItemClick(deepLink: String) {
                // Empty deep links are ignored. Any other link is opened with a generic
                // ACTION_VIEW intent, so whichever activity handles that URI receives it.
                if(deepLink.isNotEmpty()) {
                    startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(deepLink)))
                }
            }

            override fun onPageSelected(position: Int) {
                scheduleIndicatorUpdate()
            }
        }
    }

    private fun createBannerAdapter(): BannerAdapter {
        // The adapter receives the pager itself as well as the listener, so it can drive the pager
        // for auto-scroll.
        return BannerAdapter(
            binding.vpBanner, createBannerListener(), bannerType

        )
    }

    private fun createProductListener(): ItemViewHolder.OnItemClickListener {
        return object : ItemViewHolder.OnItemClickListener {
            override fun onItemClick(item: Item) {
                ProductDetailWebViewActivity.start(
                    binding.root.context,
                    item.id,
                    item.sellerId
                )
                // The click event is sent after the detail screen has been launched with the
                // item's id and seller id.
                sendMainItemClickEvent(item)
            }
        }
    }

    private fun loadInitialData() {
        // Auto-scroll stays off until the banners collector receives items and restarts it.
        getBannerAdapter().stopAutoScroll()
        viewModel.initPage()
    }

    private fun createFilterListener(): FilterHeaderViewHolder.FilterHeaderListener {
        return object : FilterHeaderViewHolder.FilterHeaderListener {
            override fun onSoldOutFilterChecked(isChecked: Boolean) {
                // The sold-out choice is saved before setFilter re-applies filters, so the
                // re-applied filters include it. The click event also carries this screen's
                // pageType.
                viewModel.saveSoldOutFilter(isChecked)
                viewModel.setFilter()

                viewModel.sendFilterSoldOutClickEvent(isChecked, pageType)
            }

            override fun showFilterDialog() {
                viewModel.sendFilterClickEvent("전체")

                // Collapses the app bar with animation before the filter dialog opens.
                binding.layoutAppBar.setExpanded(false, true)
                // The dialog opens in its initialised state when no filters are applied, meaning
                // appliedFilterCount is zero or less.
                val filterDialog = FilterDialog.newInstance(
                    categoryId = viewModel.currentCategoryId, subCategoryId = viewModel.currentSubCategoryId, serviceType = serviceType.id, isInitialized = viewModel.appliedFilterCount.value <= 0, pageType = pageType
                )

                filterDialog.apply {
                    listener = object : FilterDialog.ProcessListener {
                        override fun onProcess() {
                            // Qualified because the dialog is the receiver inside apply, so this
                            // resolves to the activity's view model and not to a dialog member
                            // with the same name.
                            this@ShortCutShipmentActivity.viewModel.setFilter()
                        }
                    }
                }

                filterDialog.show(supportFragmentManager, "filter")
            }

            override fun showOrderDialog() {
                // A new sheet is built on every tap. Picking a sort sends its id to the view model
                // and then closes the sheet.
                sortDialog = ItemListSheet.newInstance(viewModel.sortList, true, object : CheckItemHandler {
                    override fun getCheckItemId(id: String) {
                        viewModel.clickSort(id)
                        sortDialog.dismiss()
                    }
                })
                sortDialog.show(supportFragmentManager, "TAG")
            }
        }
    }

    internal fun selectTabDelayed(tabLayout: TabLayout, position: Int) {
        // Selection happens 30 ms later instead of at once, so it runs after the main-thread work
        // in progress, such as the tab rebuild in the collectors.
        Handler(Looper.getMainLooper()).postDelayed({ selectTab(tabLayout, position) }, 30)
    }

    private fun selectTab(tabLayout: TabLayout, position: Int) {
        // getTabAt returns null for an out-of-range position, so an empty tab list selects
        // nothing. The indicator scroll still runs.
        tabLayout.getTabAt(position)?.select()
        tabLayout.setScrollPosition(position, 0f, true)
    }
    /**
     * 카테고리 업데이트
     */
    internal fun setCategories(categoryList: List<Category>) {
        // Tabs are added with setSelected false, so none is selected at first. The collector's
        // delayed selection of tab 0 then fires onTabSelected, which loads that category.
        binding.tabLayoutCategory.removeAllTabs()

        for(category in categoryList) {
            binding.tabLayoutCategory.addTab(
                binding.tabLayoutCategory.newTab().setText(category.name), false
            )
        }
    }

    internal fun setSubCategories(category: Category) {
        binding.tabLayoutSubCategory.removeAllTabs()

        // These tabs use the one-argument addTab, which selects the first tab added to an empty
        // TabLayout. That fires the subcategory listener for position 0.
        for (subCategory in category.subCategories) {
            binding.tabLayoutSubCategory.addTab(
                binding.tabLayoutSubCategory.newTab().setCustomView(createSubCategoryTabView(subCategory.name))
            )
        }
    }

    /**
     * When checks its branches in order, so with three tabs the first gets only a start margin and
     * the last only an end margin. A single tab matches position 0 and gets only the start margin.
     * Tab views are read from the TabLayout's first child, the strip that holds them.
     */
    internal fun applyTabMargins(tabLayout: TabLayout, marginValue: Int = 12) {
        for (i in 0 until tabLayout.tabCount) {
            val tab = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
            val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams

            when (i) {
                0 -> {
                    // Apply start margin for the first tab
                    layoutParams.setMargins(marginValue.dp, 0, 0, 0)
                }
                tabLayout.tabCount - 1 -> {
                    // Apply end margin for the last tab
                    layoutParams.setMargins(0, 0, marginValue.dp, 0)
                }
                else -> {
                    // No margins for other tabs
                    layoutParams.setMargins(0, 0, 0, 0)
                }
            }

            tab.requestLayout()
        }
    }

    /**
     * UI 초기 설정.
     * - 툴바 아이콘 설정(돋보기, 장바구니)
     * - 배너 ViewPager2 콜백 및 AppBarLayout 오프셋 리스너 연결
     * - 상품 RecyclerView 스팬 설정/무한 스크롤(다음 페이지) 처리
     * - 당겨서 새로고침 색상 설정 및 onRefresh 위임
     */
    private fun setView() {
        // The assistant button becomes the search icon and the action button the cart icon, both
        // tinted the same gray.
        binding.layoutToolbar.btnAssistantAction.run {
            visibility = View.VISIBLE
            setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.ic_nav_magnifier
                )
            )
            imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.font_600_cyanish_gray
                )
            )
        }

        binding.layoutToolbar.btnAction.run {
            visibility = View.VISIBLE
            setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.ic_toolbar_cart
                )
            )
            imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.font_600_cyanish_gray
                )
            )
        }

        // 배너를 드래그하는 동안에는 새로고침을 막고, 그 외에는 앱바 펼침 상태를 따른다
        binding.vpBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Pull-to-refresh is off while a banner is dragged. Once the pager settles or goes
            // idle, refresh follows the stored app bar state, so refresh is only possible while
            // the header is fully expanded.
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> binding.layoutSwipeRefresh.isEnabled = false
                    ViewPager2.SCROLL_STATE_SETTLING -> binding.layoutSwipeRefresh.isEnabled =
                        viewModel.isAppbarExpanded.value
                    ViewPager2.SCROLL_STATE_IDLE -> binding.layoutSwipeRefresh.isEnabled =
                        viewModel.isAppbarExpanded.value
                }
            }
        })

        binding.layoutAppBar.addOnOffsetChangedListener(object: AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateListener.AppBarState) {
                // Stores the expanded state in the view model, where the banner callback reads it
                // back, and enables refresh only in the EXPANDED state.
                viewModel.setIsExpanded(state == AppBarStateListener.AppBarState.EXPANDED)
                binding.layoutSwipeRefresh.isEnabled = state == AppBarStateListener.AppBarState.EXPANDED
            }
        })

        binding.vpBanner.adapter = getBannerAdapter()

        // Two columns: header rows span both columns and every other row takes one.
        val layoutManager = GridLayoutManager(binding.root.context, 2)
        layoutManager.apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = getProductAdapter().getItemViewType(position)

                    return when (viewType) {
                        // 헤더
                        ProductListAdapter.VIEW_TYPE_HEADER -> 2
                        else -> 1
                    }
                }
            }
        }

        binding.rvProduct.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // With a header and 20 products, itemCount is 21 and itemTotalCount is 20. When
                // position 20 becomes visible, the next page is fetched, but only if one exists
                // and no load is running. The position check rejects -1, which an empty list would
                // otherwise match with itemCount - 1.
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val itemTotalCount = getProductAdapter().itemCount - 1

                if (lastVisibleItemPosition >= 0 && lastVisibleItemPosition == itemTotalCount) {
                    if (viewModel.nextPage != null && viewModel.productsState.value !is Resource.Loading) {
                        viewModel.fetchProducts()
                    }
                }
            }
        })

        // The scroll listener above uses this same layoutManager instance, so the two must stay
        // the same object.
        binding.rvProduct.layoutManager = layoutManager
        binding.rvProduct.adapter = getProductAdapter()
        binding.layoutSwipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                binding.root.context,
                R.color.background_main
            )
        )
        binding.layoutSwipeRefresh.setOnRefreshListener { onRefresh() }
    }

    /** 당겨서 새로고침 동작: 상태 초기화 후 전체 새로고침을 위임 */
    private fun onRefresh() {
        // The adapter is cleared before the view model refreshes, and productsLoaded is reset so
        // the refreshed first page does not collapse the app bar.
        productsLoaded = false
        getProductAdapter().clear()
        viewModel.refresh()
    }

    private fun observeViewModel() {
        repeatOnCreated { viewModel.error.collectLatest { processError(it) } }

        repeatOnCreated {
            viewModel.banners.collectLatest {
                // Banners replace the adapter's items, and auto-scroll restarts here after
                // loadInitialData stopped it.
                getBannerAdapter().setItems(it)
                getBannerAdapter().startAutoScroll()
                getBannerAdapter().notifyDataSetChanged()
            }
        }

        repeatOnCreated {
            viewModel.categoryListState.collectLatest {
                // Rebuilds the category tabs with 16 dp edge margins. The delayed selection of tab
                // 0 loads the first category.
                setCategories(it)
                applyTabMargins(binding.tabLayoutCategory, 16)
                selectTabDelayed(binding.tabLayoutCategory, 0)
            }
        }

        repeatOnCreated {
            viewModel.categoryState.collect {
                setSubCategories(it)
                applyTabMargins(binding.tabLayoutSubCategory)
                selectTabDelayed(binding.tabLayoutSubCategory, 0)
                // The subcategory row is hidden when the selected category has no subcategories.
                binding.tabLayoutSubCategory.visibility = if(it.subCategories.isEmpty()) View.GONE else View.VISIBLE
            }
        }

        repeatOnCreated {
            viewModel.productsState.collectLatest {
                // The refresh spinner is stopped on every emission, including Loading, which shows
                // the separate progress view instead.
                binding.layoutSwipeRefresh.isRefreshing = false

                when (it) {
                    is Resource.Success -> {
                        // 첫 로드 이후에는 앱바를 접는다.
                        if (productsLoaded) { binding.layoutAppBar.setExpanded(false, true) }

                        productsLoaded = true

                        // 1. 헤더와 상품 목록 업데이트
                        getProductAdapter().setHeader(it.data.count, viewModel.currentSortText)

                        // previous being null marks a first page: the list jumps to the top and
                        // its items are replaced. Later pages are appended.
                        if (it.data.previous == null) {
                            // previous가 없으면 첫 페이지
                            // 스크롤을 맨 위로 이동
                            binding.rvProduct.scrollToPosition(0)
                            getProductAdapter().setItem(it.data.results)
                        } else {
                            // previous가 있으면 추가 페이지 로드
                            getProductAdapter().addItem(it.data.results)
                        }

                        binding.layoutEmpty.visibility = View.GONE
                        binding.progress.visibility = View.GONE
                    }

                    is Resource.Idle -> {
                        // Idle is treated as an empty result: header count zero, an empty list and
                        // the empty-state layout.
                        if (productsLoaded) { binding.layoutAppBar.setExpanded(false, true) }

                        getProductAdapter().setHeader(0, viewModel.currentSortText)
                        getProductAdapter().clear()
                        productsLoaded = true
                        binding.progress.visibility = View.GONE
                        binding.layoutEmpty.visibility = View.VISIBLE
                    }

                    is Resource.Loading -> binding.progress.visibility = View.VISIBLE
                    else -> binding.progress.visibility = View.GONE
                }
            }
        }

        repeatOnCreated {
            viewModel.appliedFilterCount.collect {
                // Negative counts are skipped. Otherwise the header gets both the filter count and
                // the current sold-out choice.
                if (it >= 0) {
                    getProductAdapter().setAppliedFilterCount(it)
                    getProductAdapter().setHeaderSoldOutFilter(viewModel.isSelectedSoldOutFilter())
                }
            }
        }

        repeatOnResumed { sendMainViewEvent() }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the cart count on every resume, for example after returning from the cart
        // screen.
        viewModel.fetchCartCount()
    }

    private fun setListeners() {
        binding.layoutToolbar.btnBack.setOnSingleClickListener(this::onBackClick)
        binding.layoutToolbar.btnAssistantAction.setOnSingleClickListener(this::onSearchClick)
        binding.layoutToolbar.btnAction.setOnSingleClickListener(this::onCartClick)

        binding.tabLayoutCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A real selection already calls selectedCategory, so any pending reselect is
                // cleared to avoid loading twice.
                categoryReselectPending = false
                binding.tabLayoutCategory.changeTabsFont(tab.position)
                viewModel.selectedCategory(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Reselects from the user do nothing. Only the empty-screen button's pending flag
            // turns a reselect into a reload.
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (categoryReselectPending) {
                    categoryReselectPending = false
                    viewModel.selectedCategory(tab.position)
                }
            }
        })

        binding.tabLayoutSubCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel.selectedSubCategory(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        binding.btnTop.setOnSingleClickListener(this::scrollToTop)
        binding.btnEmptyAction.setOnSingleClickListener(this::onEmptyActionClick)
        binding.indicatorAll.root.setOnSingleClickListener(this::openBannerList)
    }

    private fun onBackClick(view: View) { finish() }

    private fun onSearchClick(view: View) {
        viewModel.clickToolbarSearchButton()
        SearchActivity.startWithServiceType(this, serviceType)
    }

    private fun onCartClick(view: View) {
        // Runs in lifecycleScope, so the work is cancelled when the activity is destroyed.
        // Logged-in users open the cart for this service type, and everyone else sees the login
        // dialog.
        lifecycleScope.launch {
            viewModel.clickToolbarCartButton()
            if (viewModel.isLogin()) {
                CartActivity.start(binding.root.context, serviceType)
            } else {
                showLoginDialog()
            }
        }
    }

    /**
     * Sent with filter events, passed to the filter dialog and returned from getPageType2.
     */
    open val pageType: String
        get() = "택배 메인 페이지"

    override fun getPageType2(): String = pageType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting the lifecycle owner lets the layout's data binding follow this activity's
        // lifecycle.
        binding.lifecycleOwner = this
        bindViewModel()

        // Collectors and listeners are registered and views configured before loadInitialData asks
        // for the first page, so its results and the tab selections they trigger reach their
        // handlers.
        observeViewModel()
        setListeners()
        setView()
        loadInitialData()
    }
}
