package app.productlist

import analytics3.BannerAdapter
import category.Category
import app.data.error.BannerPlacement
import app.domain.model.Resource
import app.filter.dialog.FilterDialog
import app.product.viewholder.FilterHeaderViewHolder
import app.product.viewholder.ItemViewHolder
import app.ui.binding.CategoryTabBinding
import app.ui.binding.CuBarBinding
import shaker.bar.com.presentation.support.extension.anchorSmoothScrollToPosition
import app.util.changeTabsFont
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.setOnSingleClickListener
import app.util.setTabMargin
import shaker.bar.com.presentation.base.BaseFragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.dialog.CheckItemHandler
import shaker.bar.com.presentation.dialog.ItemListSheet
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.view.banner.BannerListActivity
import shaker.bar.com.presentation.view.cu.bar.CuBarViewModel
import shaker.bar.com.presentation.view.seller.detail.AppBarStateListener
import shaker.bar.com.presentation.view.seller.detail.AppBarStateListener.AppBarState
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity

/**
 * Hosts the product list screen: a banner pager above two rows of category tabs, and a two-column
 * product grid below them with a filter header, paging and pull-to-refresh. It reacts to ViewModel
 * flows.
 */
class CuBarFragment : BaseFragment<CuBarBinding>(R.layout.fragment_cu_bar) {

    // Created through the host CuActivity's Hilt factory (CuBarViewModel is a @HiltViewModel).
    private val viewModel: CuBarViewModel by viewModels {
        // viewModels still stores the ViewModel with this fragment as its owner; only the factory
        // comes from the activity, with the fragment's default factory passed as the fallback.
        DefaultViewModelFactories.getActivityFactory(requireActivity(), defaultViewModelProviderFactory)
    }
    /**
     * Starts false and is reset by refreshList. The first Success or Idle result after that sets
     * it, and every later result collapses the app bar. The first load after start or refresh
     * therefore leaves the bar expanded.
     */
    private var hasLoadedCategories = false
    /**
     * Set only by the empty-state button. While it is true, reselecting an already selected
     * category tab still reloads that category. Any category selection or reload clears it.
     */
    private var filterSelected = false

    /**
     * The adapter is built in setView for each new view, which needs binding to exist by then.
     */
    private lateinit var bannerAdapter: BannerAdapter

    /**
     * Lazy and held by the fragment, not the view, so the same adapter and its contents are
     * reattached when the view is rebuilt in setView.
     */
    private val categoryAdapter: ProductListAdapter by lazy {
        ProductListAdapter(createFilterListener(), createProductListener())
    }

    /**
     * Assigned in showOrderDialog before the sheet is shown. The sort handler can only run after a
     * click on the shown sheet, so it always reads the current instance.
     */
    private lateinit var dialog: ItemListSheet

    /**
     * A getter, so each read builds a new listener object. setView reads it once, for each
     * BannerAdapter it creates.
     */
    private val bannerListener: BannerAdapter.BannerListener
        get() =
            object : BannerAdapter.BannerListener {
                override fun onItemClick(deepLink: String) {
                    // An empty deep link is ignored, so no intent is launched for banners without
                    // a target.
                    if (deepLink.isNotEmpty()) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
                    }
                }
                override fun sendBannerClickEvent(position: Int) {
                    viewModel.sendBannerClickEvent(position)
                }
                override fun sendBannerViewEvent(position: Int) {
                    viewModel.sendBannerViewEvent(position)
                }
                override fun sendBannerPartViewEvent(position: Int) {
                    viewModel.sendBannerPartViewEvent(position)
                }
                override fun onPageSelected(position: Int) {
                    // Posts the indicator refresh to the main looper instead of running it inside
                    // the pager callback.
                    scheduleIndicatorUpdate()
                }
            }

    /**
     * Sends the click event before opening the detail screen, so the event is recorded even if the
     * launch fails afterwards.
     */
    private fun createProductListener() =
        object : ItemViewHolder.OnItemClickListener {
            override fun onItemClick(item: Item) {
                viewModel.sendCubarMainItemClickEvent(item)
                openProduct(item)
            }
        }

    /**
     * Stops any auto-scroll left running before asking the ViewModel for the first page. The
     * banners collector starts auto-scroll again when banner items arrive.
     */
    private fun stopAndInit() {
        bannerAdapter.stopAutoScroll()
        viewModel.initPage()
    }

    private fun createFilterListener() =
        object : FilterHeaderViewHolder.FilterHeaderListener {
            override fun showFilterDialog() {
                // Sends a fixed label with the screen title, then opens the dialog through the
                // fragment's own method. The qualified call avoids recursing into this listener
                // method of the same name.
                viewModel.sendFilterClickEvent("전체", screenTitle)
                this@CuBarFragment.showFilterDialog()
            }

            override fun showOrderDialog() {
                this@CuBarFragment.showOrderDialog()
            }

            override fun onSoldOutFilterChecked(isChecked: Boolean) {
                // Order matters: the sold-out choice is saved first so that setFilter reloads with
                // it, and the analytics event is sent last.
                viewModel.saveSoldOutFilter(isChecked)
                viewModel.setFilter()
                viewModel.sendFilterSoldOutClickEvent(isChecked, screenTitle)
            }
        }

    private fun openProduct(item: Item) {
        // Starts the detail screen from the view's context, using the item's id and seller id.
        ProductDetailWebViewActivity.start(binding.root.context, item.id, item.sellerId)
    }

    private fun selectTabDelayed(tabLayout: TabLayout, position: Int) {
        // Defers selection by 30 ms on the main thread, so it runs after the pass that just
        // removed and re-added the tabs.
        Handler(Looper.getMainLooper()).postDelayed({ selectTab(tabLayout, position) }, 30)
    }

    private fun selectTab(tabLayout: TabLayout, position: Int) {
        // getTabAt returns null for a position with no tab, such as 0 on an empty list, so select
        // is skipped. setScrollPosition is still called with that position.
        val tab = tabLayout.getTabAt(position)
        tab?.select()
        tabLayout.setScrollPosition(position, 0f, true)
    }

    private fun setCategories(categoryList: List<Category>) {
        // Tabs are added with setSelected false, so building the list fires no selection
        // callbacks. The first category is chosen later through selectTabDelayed.
        binding.tabLayoutCategory.removeAllTabs()
        categoryList.forEach {
            binding.tabLayoutCategory.addTab(
                binding.tabLayoutCategory.newTab().setText(it.name),
                false
            )
        }
    }

    private fun setSubCategories(category: Category) {
        // The plain addTab overload selects the first tab added to an empty layout. Rebuilding
        // therefore fires onTabSelected with position 0 at once, and the delayed select of 0 only
        // lands as a reselect.
        binding.tabLayoutSubCategory.removeAllTabs()
        category.subCategories.forEach {
            binding.tabLayoutSubCategory.addTab(
                binding.tabLayoutSubCategory.newTab().setCustomView(createCategoryTab(it.name)),
            )
        }
    }

    /**
     * Inflated without a parent. Only the name TextView is returned and used as the tab's custom
     * view.
     */
    private fun createCategoryTab(category: String) = CategoryTabBinding
        .inflate(LayoutInflater.from(requireActivity()))
        .apply {
            tvName.text = category
        }.tvName

    private fun refreshList() {
        // Clears the flag so the first result after the refresh does not collapse the app bar. The
        // adapter is emptied before the ViewModel reloads.
        hasLoadedCategories = false
        categoryAdapter.clear()
        viewModel.refresh()
    }

    private fun bindListeners(){
        val tabLayoutCategory = binding.tabLayoutCategory
        tabLayoutCategory.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                    // A plain reselect does nothing. After the empty-state button, reselecting tab
                    // 0 reloads category 0 and clears the flag.
                    if (filterSelected) {
                        filterSelected = false
                        viewModel.selectedCategory(tab.position)
                    }
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Clears the empty-state flag, updates the tab fonts for the new position, and
                    // loads that category by its position.
                    filterSelected = false
                    tabLayoutCategory.changeTabsFont(tab.position)
                    viewModel.selectedCategory(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }
            },
        )

        binding.tabLayoutSubCategory.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) = Unit

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Sub-category reselects are ignored. A new selection is forwarded by
                    // position.
                    viewModel.selectedSubCategory(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            })

        binding.btnTop.setOnSingleClickListener {
            // Expands the app bar at once, without animation, then smooth-scrolls the grid back to
            // its first item.
            binding.layoutAppBar.setExpanded(true, false)
            binding.rvProduct.anchorSmoothScrollToPosition(0, 0)
        }

        binding.btnEmptyAction.setOnSingleClickListener {
            // Asks for a filter reset with setFilter(true), then selects category 0. If tab 0 is
            // already selected, this arrives as a reselect, which the flag set just before turns
            // into a reload.
            viewModel.setFilter(true)
            filterSelected = true
            selectTabDelayed(binding.tabLayoutCategory, 0)
        }
        binding.indicatorAll.root.setOnSingleClickListener {
            // Opens the full banner list for the CU_BAR placement value.
            BannerListActivity.start(binding.root.context, BannerPlacement.CU_BAR.value)
        }
    }

    private fun setView() {
        // Lets the layout's data bindings observe the ViewModel with this fragment's lifecycle.
        binding.lifecycleOwner=this
        binding.viewModel=viewModel

        // Pull-to-refresh is turned off while the banner pager is being dragged. When the pager is
        // idle or settling, it follows the ViewModel's stored app bar expanded state again.
        binding.vpBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        binding.layoutSwipeRefresh.isEnabled =
                            viewModel.isAppbarExpanded.value as Boolean
                    }

                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        binding.layoutSwipeRefresh.isEnabled = false
                    }

                    ViewPager2.SCROLL_STATE_SETTLING -> {
                        binding.layoutSwipeRefresh.isEnabled =
                            viewModel.isAppbarExpanded.value as Boolean
                    }
                }
            }
        })

        binding.layoutAppBar.addOnOffsetChangedListener(object : AppBarStateListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: AppBarState
            ) {
                // Pull-to-refresh is enabled only while the app bar is fully expanded. Any
                // collapsed or intermediate state turns it off and is recorded in the ViewModel.
                val isExpanded=state == AppBarState.EXPANDED
                viewModel.setIsExpanded(isExpanded)
                binding.layoutSwipeRefresh.isEnabled = isExpanded
            }
        })
        // On a rebuilt view, the previous adapter's auto-scroll is stopped before it is replaced.
        // The isInitialized check skips this on the first view.
        if (::bannerAdapter.isInitialized) bannerAdapter.stopAutoScroll()
        bannerAdapter = BannerAdapter(
            binding.vpBanner,
            bannerListener,
            BannerAdapter.BannerType.CuBar
        )
        binding.vpBanner.adapter = bannerAdapter
        val layoutManager = GridLayoutManager(
            binding.root.context,
            2).apply {
            // Header rows span both columns, and each product takes one. With the header at 0, it
            // fills the first row and items 1 and 2 share the next.
            spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (categoryAdapter.getItemViewType(position) == ProductListAdapter.VIEW_TYPE_HEADER) {
                            2
                        } else {
                            1
                        }
                    }
                }
        }

        // Loads the next page once the last item becomes visible
        binding.rvProduct.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)

                val lastPosition = layoutManager.findLastVisibleItemPosition()
                // Example: a header plus 20 products gives 21 items, so lastItemCount is 20. A
                // fetch happens only when position 20 is visible, a next page exists and no load
                // is running. An empty adapter gives -1 and an empty range, which blocks the
                // fetch, as does NO_POSITION.
                val lastItemCount = categoryAdapter.itemCount - 1

                if (lastPosition in 0..lastItemCount &&
                    lastPosition == lastItemCount &&
                    viewModel.nextPage != null &&
                    viewModel.productsState.value !is Resource.Loading
                ) {
                    viewModel.fetchProducts()
                }
            }
        })

        binding.rvProduct.layoutManager = layoutManager
        binding.rvProduct.adapter = categoryAdapter

        // Sets the refresh spinner to the main blue colour.
        binding.layoutSwipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(binding.root.context, R.color.main_blue_normal)
        )
        binding.layoutSwipeRefresh.setOnRefreshListener {
            refreshList()
        }
    }

    private fun setViewModelObserver() {
        repeatOnCreated {
            viewModel.error.collectLatest {
                // Each emitted error is handed to the activity's error processing.
                requireActivity().processError(it)
            }
        }

        repeatOnCreated {
            viewModel.banners.collectLatest {
                // New banners replace the items, restart auto-scroll and trigger a full redraw of
                // the pager.
                bannerAdapter.setItems(it)
                bannerAdapter.startAutoScroll()
                bannerAdapter.notifyDataSetChanged()
            }
        }

        repeatOnCreated {
            viewModel.categoryListState.collectLatest { categoryList ->
                setCategories(categoryList)
                binding.tabLayoutCategory.setTabMargin()
                selectTabDelayed(binding.tabLayoutCategory, 0)
            }
        }

        repeatOnCreated {
            // Uses collect rather than collectLatest, so every category emission fully rebuilds
            // the sub-category tabs. The row is hidden when a category has no sub-categories.
            viewModel.categoryState.collect {
                setSubCategories(it)
                binding.tabLayoutSubCategory.setTabMargin()
                selectTabDelayed(binding.tabLayoutSubCategory, 0)
                binding.tabLayoutSubCategory.isVisible = it.subCategories.isNotEmpty()
            }
        }
        repeatOnCreated {
            viewModel.productsState.collectLatest {
                // Any state, including Loading, stops the pull-to-refresh spinner.
                binding.layoutSwipeRefresh.isRefreshing = false
                when (it) {
                    is Resource.Success -> {
                        if (hasLoadedCategories) {
                            binding.layoutAppBar.setExpanded(false, true)
                        }
                        hasLoadedCategories = true
                        val data = it.data
                        categoryAdapter.setHeader(data.count, viewModel.currentSortText)
                        // A null previous page marks a first page: the grid jumps to the top and
                        // the items are replaced. Later pages are appended.
                        if (data.previous == null) {
                            binding.rvProduct.scrollToPosition(0)
                            categoryAdapter.setItem(data.results)
                        } else {
                            categoryAdapter.addItem(data.results)
                        }
                        binding.layoutEmpty.isVisible = false
                        binding.progress.isVisible = false
                    }
                    is Resource.Idle -> {
                        // Idle is shown as the empty result: the header count is set to 0, the
                        // list is cleared and the empty layout is shown.
                        if (hasLoadedCategories) {
                            binding.layoutAppBar.setExpanded(false, true)
                        }
                        categoryAdapter.setHeader(0, viewModel.currentSortText)
                        categoryAdapter.clear()
                        hasLoadedCategories = true
                        binding.progress.isVisible = false
                        binding.layoutEmpty.isVisible = true
                    }
                    is Resource.Loading -> {
                        binding.progress.isVisible = true
                    }
                    else -> {
                        // Any state other than Success, Idle or Loading only hides the progress
                        // bar, leaving the list and empty layout as they were.
                        binding.progress.isVisible = false
                    }
                }
            }
        }

        repeatOnCreated {
            viewModel.appliedFilterCount.collect {
                // Negative counts are skipped. Otherwise the header gets the count and the saved
                // sold-out choice.
                if (it < 0) return@collect
                categoryAdapter.apply {
                    setAppliedFilterCount(it)
                    setHeaderSoldOutFilter(viewModel.isSelectedSoldOutFilter())
                }
            }
        }

        repeatOnResumed {
            viewModel.sendCubarMainViewEvent()
        }
    }

    private fun showFilterDialog() {
        // Collapses the app bar before showing the dialog. The dialog is treated as initialized
        // when the applied filter count is 0 or below, and on process it reapplies the filter
        // through the ViewModel.
        binding.layoutAppBar.setExpanded(false, true)
        FilterDialog.newInstance(
            categoryId = viewModel.currentCategoryId,
            subCategoryId = viewModel.currentSubCategoryId,
            serviceType = ServiceType.CuBar.id,
            isInitialized = viewModel.appliedFilterCount.value <= 0,
            pageType = screenTitle
        ).apply {
            listener=object : FilterDialog.ProcessListener {
                override fun onProcess() {
                    viewModel.setFilter()
                }
            }
        }.show(
            childFragmentManager,
            "filter"
        )
    }

    private fun showOrderDialog() {
        // The handler applies the chosen sort id and then dismisses this same sheet.
        dialog = ItemListSheet.newInstance(viewModel.sortList, true, object : CheckItemHandler {
            override fun getCheckItemId(id: String) {
                viewModel.clickSort(id)
                dialog.dismiss()
            }
        })
        dialog.show(childFragmentManager, "TAG")
    }

    private fun scheduleIndicatorUpdate() {
        Handler(Looper.getMainLooper()).post {
            updateIndicator()
        }
    }

    private fun updateIndicator() {
        // Example: a pair of 3 and 10 shows "3" followed by " / 10".
        val (currentPosition, totalCount) = bannerAdapter.getIndicatorCountInfo()

        binding.indicatorAll.apply {
            tvCurrentPosition.text = currentPosition.toString()
            tvTotalCount.text = " / $totalCount"
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Order matters: setView creates bannerAdapter, which the banners collector and
        // stopAndInit both use. Listeners and observers are attached before initPage requests the
        // first data.
        super.onViewCreated(view, savedInstanceState)
        setView()
        bindListeners()
        setViewModelObserver()
        stopAndInit()
    }

    /**
     * Used as the page name, as the filter dialog's page type, and in filter analytics events.
     */
    private val screenTitle="CU 예약 메인 페이지"

    override fun getPageName(): String = screenTitle
}
