/*
 * Shows a partner product catalogue: a banner pager, then category and subcategory tabs, then a
 * two-column product grid with a full-width filter and sort header that loads page by page.
 * onCreate registers the view-model observers, click and tab listeners and view setup, then calls
 * initializePage. The view model pushes banners, categories and product pages through flows that
 * this activity renders. Tab selections, filter and sort dialogs and scrolling to the end send
 * requests back to it. headerShown and shouldReselectFirstCategory are activity-side flags shared
 * by the product observer, refresh, the empty-state action and the tab listeners.
 */
package shaker.bar.com.presentation.view.partner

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
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import category.Category
import analytics3.BannerAdapter
import app.data.error.BannerPlacement
import app.domain.model.Resource
import app.filter.dialog.FilterDialog
import app.product.viewholder.FilterHeaderViewHolder
import app.product.viewholder.ItemViewHolder
import app.products.adapter.ProductAdapter
import app.ui.binding.CategoryTabBinding
import shaker.bar.com.presentation.support.extension.anchorSmoothScrollToPosition
import app.util.changeTabsFont
import app.util.getDp
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.setOnSingleClickListener
import app.util.showLoginDialog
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

class PartnerActivity : BasePartnerActivity(R.layout.partner_fragment) {

    /**
     * Activity-scoped view model; it keeps the expanded app bar state, the current category and
     * filters, and paging state across configuration changes.
     */
    val viewModel by viewModels<PartnerViewModel>()

    /**
     * Created on first use; header events (sold-out toggle, filter, sort) and product clicks come
     * back here through the two listeners built below.
     */
    private val productAdapter: ProductAdapter by lazy {
        ProductAdapter(
            headerListener = createFilterHeaderListener(),
            contentListener = createItemClickListener()
        )
    }

    /**
     * Built lazily so binding.vpBanner is read when the adapter is first used, not when the
     * activity object is constructed.
     */
    private val bannerAdapter: BannerAdapter by lazy {
        BannerAdapter(
            binding.vpBanner,
            createBannerListener(),
            BannerAdapter.BannerType.Partner
        )
    }

    /**
     * Reassigned each time the sort sheet opens; the item handler dismisses through this field,
     * which is always set before show() is called.
     */
    private lateinit var sortDialog: ItemListSheet

    /**
     * False after creation and after each refresh. Once the first Success or Idle result has been
     * rendered it becomes true, and every later result collapses the app bar. That includes
     * further pages and filter changes.
     */
    private var headerShown = false

    /**
     * top 버튼
     */
    private fun onTopClick(view: View) {
        // The app bar is expanded without animation first, so the banner and tabs are fully
        // visible once the list returns to position 0.
        binding.layoutAppBar.setExpanded(true, false)
        binding.rvProduct.anchorSmoothScrollToPosition(0, 0)
    }

    private fun onEmptyActionClick(view: View) {
        // Re-applies the filter with the flag set, then asks for the first category tab after the
        // 30 ms delay.
        viewModel.setFilter(true)
        selectTabDelayed(binding.tabLayoutCategory, 0)
        // Setting the flag after the post still works because the selection runs 30 ms later. If
        // tab 0 was already selected, onTabReselected uses this flag to reload the category.
        shouldReselectFirstCategory = true
    }

    private fun onIndicatorClick(view: View) {
        BannerListActivity.start(binding.root.context, BannerPlacement.PARTNER.value)
    }

    private fun postIndicatorUpdate() {
        // Posted to the main looper so the indicator reads the adapter's position after the
        // page-change callback has returned.
        Handler(Looper.getMainLooper()).post {
            updateIndicatorText()
        }
    }

    private fun updateIndicatorText() {
        // The current position is converted with toInt before display. For example, 3 of 10
        // banners renders as "3" and " / 10".
        val (currentPosition, totalCount) = bannerAdapter.getIndicatorCountInfo()
        binding.indicatorAll.tvCurrentPosition.text = currentPosition.toInt().toString()
        binding.indicatorAll.tvTotalCount.text = " / $totalCount"
    }

    private fun createFilterHeaderListener(): FilterHeaderViewHolder.FilterHeaderListener {
        return object : FilterHeaderViewHolder.FilterHeaderListener {
            /**
             * Saves the choice, re-applies the filter with it, and then logs the click with this
             * page's type.
             */
            override fun onSoldOutFilterChecked(checked: Boolean) {
                viewModel.saveSoldOutFilter(checked)
                viewModel.setFilter()
                viewModel.sendFilterSoldOutClickEvent(checked, getPageType2())
            }

            override fun showFilterDialog() {
                viewModel.sendFilterClickEvent("전체")
                // Collapses the app bar with animation before the dialog opens. isInitialized is
                // true only while no filter is applied (count ≤ 0).
                binding.layoutAppBar.setExpanded(false, true)
                val filterDialog = FilterDialog.newInstance(
                    categoryId = viewModel.currentCategoryId,
                    subCategoryId = viewModel.currentSubCategoryId,
                    serviceType = ServiceType.Partner.id,
                    isInitialized = viewModel.appliedFilterCount.value <= 0,
                    pageType = getPageType2()
                )

                filterDialog.listener = object : FilterDialog.ProcessListener {
                    // Re-applies filters when the dialog reports it has processed a change.
                    override fun onProcess() {
                        viewModel.setFilter()
                    }
                }
                filterDialog.show(supportFragmentManager, "filter")
            }

            override fun showOrderDialog() {
                // A new sheet is built from the current sort list each time. Picking an entry
                // applies that sort and closes the sheet.
                sortDialog = ItemListSheet.newInstance(viewModel.sortList, true, object :
                    CheckItemHandler {
                    override fun getCheckItemId(id: String) {
                        viewModel.clickSort(id)
                        sortDialog.dismiss()
                    }
                })

                sortDialog.show(supportFragmentManager, "TAG")
            }
        }
    }

    private fun createItemClickListener(): ItemViewHolder.OnItemClickListener{
        return object : ItemViewHolder.OnItemClickListener {
            override fun onItemClick(item: Item) {
                // Opens the detail page with both the item and seller ids, then logs the click.
                ProductDetailWebViewActivity.start(binding.root.context,
                    item.id,
                    item.sellerId)

                viewModel.sendPartnerMainItemClickEvent(item)
            }
        }
    }

    private fun createBannerListener(): BannerAdapter.BannerListener {
        return object : BannerAdapter.BannerListener {
            override fun onItemClick(deepLink: String) {
                // Empty deep links are ignored. Any other value is handed to the system as an
                // ACTION_VIEW URI.
                if (deepLink.isNotEmpty()) startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
                )
            }

            override fun onPageSelected(position: Int) {
                postIndicatorUpdate()
            }

            override fun sendBannerClickEvent(position: Int) {
                viewModel.sendBannerClickEvent(position)
            }

            override fun sendBannerPartViewEvent(position: Int) {
                viewModel.sendBannerPartViewEvent(position)
            }

            override fun sendBannerViewEvent(position: Int) {
                viewModel.sendBannerViewEvent(position)
            }
        }
    }

    private fun initializePage() {
        // Auto-scroll is stopped before reloading; the banners observer restarts it when new
        // banners arrive.
        bannerAdapter.stopAutoScroll()
        viewModel.initPage()
    }

    private fun addCategoryTabs(categoryList: List<Category>) {
        // Old tabs are cleared, and each new tab is added with setSelected false, so building the
        // list does not fire onTabSelected. The first selection comes later from selectTabDelayed.
        binding.tabLayoutCategory.removeAllTabs()

        // 카테고리 탭 추가
        categoryList.forEach { category ->
            binding.tabLayoutCategory.addTab(
                binding.tabLayoutCategory.newTab().setText(category.name),
                false
            )
        }
    }

    private fun addSubCategoryTabs(category: Category) {
        // Uses addTab's default selection, which selects the first tab added to an empty layout
        // and so already reports position 0 to onTabSelected.
        binding.tabLayoutSubCategory.removeAllTabs()

        // 서브카테고리 탭 추가
        category.subCategories
            .forEach { subCategory ->
                binding.tabLayoutSubCategory.addTab(
                    binding.tabLayoutSubCategory.newTab().setCustomView(
                        createSubCategoryTabView(subCategory.name)
                    )
                )
            }
    }

    private fun createSubCategoryTabView(category: String): View {
        // Inflated without a parent; the tab's custom view is the tvName view itself, not the
        // binding root.
        return CategoryTabBinding
            .inflate(LayoutInflater.from(this)).apply { tvName.text = category }
            .tvName
    }

    private fun selectTabDelayed(tabLayout: TabLayout, position: Int) {
        // The 30 ms delay gives newly added tabs a layout pass before they are selected and
        // scrolled into view.
        Handler(Looper.getMainLooper()).postDelayed({
            selectTabNow(tabLayout, position)
        }, 30)
    }

    private fun selectTabNow(tabLayout: TabLayout, position: Int) {
        // getTabAt returns null for an out-of-range position, so nothing is selected then.
        tabLayout.getTabAt(position)?.select()
        tabLayout.setScrollPosition(position, 0f, true)
    }

    private fun applyTabMargins(tabLayout: TabLayout, dp: Int = 12) {
        val tabCount = tabLayout.tabCount
        for (position in 0 until tabCount) {
            // Child 0 of a TabLayout is its tab strip, and each tab view is a child of it.
            val vgTabContainer: ViewGroup = tabLayout.getChildAt(0) as ViewGroup
            val vgTab: View = vgTabContainer.getChildAt(position)
            val params = vgTab.layoutParams as ViewGroup.MarginLayoutParams
            // The first tab gets only a left margin, the last only a right margin, and the rest
            // none. With dp = 16 and three tabs, that gives 16dp on the left of tab 0 and on the
            // right of tab 2. A single tab matches only the first branch, so it gets no right
            // margin.
            when (position) {
                0 -> params.setMargins(
                    dp.getDp(),
                    0,
                    0,
                    0
                )

                tabLayout.tabCount - 1 -> params.setMargins(
                    0,
                    0,
                    dp.getDp(),
                    0
                )

                else -> {
                    params.setMargins(0, 0, 0, 0)
                }
            }
            vgTab.requestLayout()
        }
    }

    private fun setView() {
        with(binding) {

            layoutToolbar.btnAssistantAction.apply {
                visibility = View.VISIBLE
                setImageDrawable(
                    ContextCompat.getDrawable(
                        root.context, R.drawable.ic_search
                    )
                )
                imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(root.context, R.color.black_212121)
                )
            }

            layoutToolbar.btnAction.apply {
                visibility = View.VISIBLE
                setImageDrawable(
                    ContextCompat.getDrawable(
                        root.context, R.drawable.ic_cart
                    )
                )
                imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(root.context, R.color.black_212121)
                )
            }

            // While the banner is dragged, pull-to-refresh is switched off so horizontal swipes
            // are not read as a pull. Once the drag settles, it follows the stored app bar state
            // again.
            vpBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        ViewPager2.SCROLL_STATE_DRAGGING -> {
                            binding.layoutSwipeRefresh.isEnabled = false
                        }

                        ViewPager2.SCROLL_STATE_SETTLING -> {
                            binding.layoutSwipeRefresh.isEnabled =
                                this@PartnerActivity.viewModel.isAppbarExpanded.value
                        }

                        ViewPager2.SCROLL_STATE_IDLE -> {
                            binding.layoutSwipeRefresh.isEnabled =
                                this@PartnerActivity.viewModel.isAppbarExpanded.value
                        }
                    }
                }
            })

            // The expanded state is stored in the view model so the banner callback can restore
            // refresh correctly. Refresh stays enabled only while the bar is fully expanded.
            layoutAppBar.addOnOffsetChangedListener(object : AppBarStateListener() {
                override fun onStateChanged(
                    appBarLayout: AppBarLayout,
                    state: AppBarStateListener.AppBarState
                ) {
                    this@PartnerActivity.viewModel.setIsExpanded(state == AppBarStateListener.AppBarState.EXPANDED)
                    binding.layoutSwipeRefresh.isEnabled = state == AppBarStateListener.AppBarState.EXPANDED
                }
            })

            vpBanner.adapter = bannerAdapter
            // Two spans per row: products take one column and the header takes both.
            val manager = GridLayoutManager(binding.root.context, 2)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // 헤더(뷰 타입 0)는 두 칸을 모두 차지
                    return when (productAdapter.getItemViewType(position)) {
                        ProductAdapter.VIEW_TYPE_HEADER -> 2
                        else -> 1
                    }
                }
            }
            rvProduct.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // 마지막 아이템의 포지션을 구한다.
                    val last = manager.findLastVisibleItemPosition()

                    // 마지막으로 보여진 아이템 포지션이
                    // 어탭터의 전체 아이템 개수보다 하나 작을경우 다음 페이지를 호출한다.
                    if (last >= 0 && last == productAdapter.itemCount - 1 && this@PartnerActivity.viewModel.nextPage != null) {
                        if (this@PartnerActivity.viewModel.productsState.value is Resource.Loading) {
                        } else {
                            this@PartnerActivity.viewModel.fetchProducts()
                        }
                    }
                }
            })
            rvProduct.layoutManager = manager
            rvProduct.adapter = productAdapter
            layoutSwipeRefresh.apply {
                setColorSchemeColors(ContextCompat.getColor(binding.root.context, R.color.main))
                // A pull calls the same reset path as refreshProducts.
                setOnRefreshListener {
                    refreshProducts()
                }
            }
        }
    }

    private fun refreshProducts() {
        // The reset flag keeps the first result after a refresh from collapsing the app bar.
        // Clearing the adapter first stops old products from showing under the new header.
        headerShown = false
        productAdapter.clear()
        viewModel.refresh()
    }

    /**
     * 필요한 observe 선언
     */

    private fun observeViewModel() {

        repeatOnCreated {
            // collectLatest cancels handling of an older value when a newer one arrives.
            viewModel.error.collectLatest { processError(it) }
        }

        repeatOnCreated {
            viewModel.banners.collectLatest {
                // Replaces the banners, restarts auto-scroll and redraws the whole pager.
                bannerAdapter.setItems(it)
                bannerAdapter.startAutoScroll()
                bannerAdapter.notifyDataSetChanged()
            }
        }
        // 카테고리 관찰
        repeatOnCreated {
            // Each new category list rebuilds the tabs with 16dp edge margins. The delayed select
            // of tab 0 then triggers selectedCategory(0) through the tab listener.
            viewModel.categoryListState.collectLatest {
                addCategoryTabs(it)
                applyTabMargins(binding.tabLayoutCategory, 16)
                selectTabDelayed(binding.tabLayoutCategory, 0)
            }
        }

        // 서브 카테고리 관찰
        repeatOnCreated {
            // Plain collect, so each category update is fully applied before the next. The
            // subcategory row is hidden when the category has no subcategories.
            viewModel.categoryState.collect {
                addSubCategoryTabs(it)
                applyTabMargins(binding.tabLayoutSubCategory)
                selectTabDelayed(binding.tabLayoutSubCategory, 0)
                binding.tabLayoutSubCategory.isVisible = it.subCategories.isNotEmpty()
            }
        }

        repeatOnCreated {
            viewModel.productsState.collectLatest {
                // The spinner is stopped on every emission, Loading included.
                binding.layoutSwipeRefresh.isRefreshing = false
                if (it is Resource.Success) {
                    if (headerShown) {
                        binding.layoutAppBar.setExpanded(false, true)
                    }
                    headerShown = true
                    val data = it.data
                    productAdapter.setHeader(data.count, viewModel.currentSortText)
                    // A page with no previous link is a first page: the list jumps to the top and
                    // its items are replaced. Later pages are appended.
                    if (data.previous == null) {
                        binding.rvProduct.scrollToPosition(0)
                        productAdapter.setItem(data.results)
                    } else {
                        productAdapter.addItem(data.results)
                    }
                    binding.layoutEmpty.isGone = true
                    binding.progress.isGone = true
                } else if (it is Resource.Idle) {
                    if (headerShown) {
                        binding.layoutAppBar.setExpanded(false, true)
                    }
                    productAdapter.setHeader(0, viewModel.currentSortText)
                    productAdapter.clear()
                    headerShown = true
                    binding.progress.isGone = true
                    binding.layoutEmpty.isVisible = true
                } else if (it is Resource.Loading) {
                    binding.progress.isVisible = true
                } else {
                    binding.progress.isGone = true
                }
            }
        }

        repeatOnCreated {
            viewModel.appliedFilterCount.collect {
                // Negative counts are skipped. Otherwise the header shows the filter count and the
                // sold-out checkbox state.
                if (it < 0) {
                    return@collect
                }
                productAdapter.setAppliedFilterCount(it)
                productAdapter.setHeaderSoldOutFilter(viewModel.isSelectedSoldOutFilter())
            }
        }

        repeatOnResumed {
            // Logs the page view each time the screen reaches the resumed state.
            viewModel.sendPartnerMainViewEvent()
        }
    }

    /**
     * Set only by the empty-state action. It is cleared by any category selection or by the one
     * reselect it allows, so later manual reselects do nothing.
     */
    private var shouldReselectFirstCategory: Boolean = false

    /**
     * Listener들 세팅
     */
    private fun bindClickListeners() {
        binding.layoutToolbar.btnBack.setOnSingleClickListener { onBackClick(it) }
        binding.layoutToolbar.btnAssistantAction.setOnSingleClickListener { onSearchClick(it) }
        binding.layoutToolbar.btnAction.setOnSingleClickListener { onCartClick(it) }
        binding.tabLayoutCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A normal selection clears the pending reselect, restyles the tab fonts around
                // the chosen position and loads that category.
                shouldReselectFirstCategory = false
                binding.tabLayoutCategory.changeTabsFont(tab.position)
                viewModel.selectedCategory(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // 시트에서 전체 선택 시 첫번째 탭이 선택된 상태인데 한 번 더 선택해야 함
                if (shouldReselectFirstCategory) {
                    shouldReselectFirstCategory = false
                    viewModel.selectedCategory(tab.position)
                }
            }
        })
        binding.tabLayoutSubCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Only selections are forwarded; tapping the current subcategory again does nothing.
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel.selectedSubCategory(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        binding.btnTop.setOnSingleClickListener { onTopClick(it) }
        binding.btnEmptyAction.setOnSingleClickListener { onEmptyActionClick(it) }
        binding.indicatorAll.root.setOnSingleClickListener { onIndicatorClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSearchClick(view: View) {
        viewModel.clickToolbarSearchButton()
        SearchActivity.startWithServiceType(this, ServiceType.Partner)
    }

    private fun onCartClick(view: View) {
        // Runs in lifecycleScope, so it is cancelled with the activity. The click is logged first,
        // then the login check picks between the cart screen and the login dialog.
        lifecycleScope.launch {
            viewModel.clickToolbarCartButton()
            with(binding.root.context) {
                if (viewModel.isLogin()) {
                    CartActivity.start(this, ServiceType.Partner)
                } else {
                    showLoginDialog()
                }
            }
        }
    }

    /**
     * Page type passed to the filter dialog and the sold-out filter event.
     */
    override fun getPageType2(): String = "파트너 메인 페이지"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding needs a lifecycle owner so expressions bound to the view model update with this
        // activity.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Observers and listeners are registered before initializePage, so the results it produces
        // are rendered and the first tab selections reach the view model.
        observeViewModel() //뷰 모델
        bindClickListeners()  //클릭 리스너 등록
        setView()    //UI 설정

        initializePage()

        lifecycleScope.launch {
            // Both sheet buttons record that the guide was handled. The positive one also opens
            // the guide page through the app's webview deep link.
            if (viewModel.isShowPickupGuideBottomSheet()) {
                ConfirmSheet.newInstance(object : ConfirmSheet.ConfirmListener {
                    override fun onPositiveClick() {
                        viewModel.setShowPickupGuideBottomSheet()
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("evsano://link/webview?url=${getString(R.string.guide_url)}/?is_webview=true&service_type=0")
                            )
                        )
                    }

                    override fun onNegativeClick() {
                        viewModel.setShowPickupGuideBottomSheet()
                    }
                }).show(supportFragmentManager, "pickup_guide")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The cart count is reloaded on every resume, so returning from the cart or product pages
        // shows the current value.
        viewModel.fetchCartCount()
    }

    companion object {
        /**
         * Starts this screen from any activity with a plain explicit intent and no extras.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, PartnerActivity::class.java))
        }
    }
}
