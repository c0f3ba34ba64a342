/*
 * Shows a paged grid of products narrowed by category, subcategory, sort order, filters and a
 * sold-out toggle. The view model holds the query state, and the activity renders its flows and
 * forwards user choices back to it. onCreate binds the views, starts the collectors and wires the
 * clicks, then init seeds the view model from intent extras and requests categories. A category
 * emission rebuilds the top tabs and selects one after a short delay. That selection calls
 * selectedCategory, whose event rebuilds the subcategory tabs, and product emissions replace or
 * append adapter items depending on whether page is 1.
 */
package shaker.bar.com.presentation.view.product.best

import shaker.bar.com.presentation.base.BaseBindingActivity
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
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
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.binding.CategoryTabBinding as ItemSubCategoryBinding
import databinding.ActivityProductBestBinding as ProductBestBinding
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import app.product.viewholder.ItemViewHolder
import shaker.bar.com.presentation.dialog.CheckItemHandler as BottomSheetDialogInterface
import shaker.bar.com.presentation.dialog.ItemListSheet as OrderDialog
import app.filter.dialog.FilterDialog
import shaker.bar.com.presentation.support.EventBus
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.extension.anchorSmoothScrollToPosition
import shaker.bar.com.presentation.support.extension.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.product.detail.ProductDetailActivity
import shaker.bar.com.presentation.view.search.SearchActivity
import category.Category
import analytics3.ProductListAdapter as ProductAdapter
import event.BusEvent.PaymentEvent
import app.util.changeTabsFont
import app.util.dp
import analytics.AnalyticsTracker

class ProductBestActivity constructor(
) : BaseBindingActivity<ProductBestBinding>(R.layout.activity_product_best), GeneratedComponentManagerHolder {
    // The activity component, for Hilt's view model factory: this build has no Hilt bytecode transform.
    private val componentManager by lazy { ActivityComponentManager(this) }
    override fun componentManager(): ActivityComponentManager = componentManager
    override fun generatedComponent(): Any = componentManager.generatedComponent()
    /**
     * Wraps the default factory with Hilt's activity factory, so the viewModels delegate below can
     * build an injected ProductBestViewModel through the lazily created component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    private val viewModel by viewModels<ProductBestViewModel>()
    /**
     * Created on first use when setView assigns it to the binding; every item click opens the
     * product detail screen.
     */
    private val productAdapter: ProductAdapter by lazy {
        ProductAdapter(createItemListener())
    }
    /**
     * Assigned in showOrderDialog before the dialog is shown, so the selection callback that
     * dismisses it always sees an initialized value.
     */
    private lateinit var orderDialog: OrderDialog
    /**
     * The screen name depends on the today-popular extra, which is read lazily and defaults to
     * false.
     */
    override fun getScreenName() = if (todayPopular) "오늘의 인기상품 페이지" else "베스트 페이지"
    private val todayPopular by lazy {
        intent.getBooleanExtra("ARG_IS_TODAY_POPULAR_PRODUCTS", false)
    }
    /**
     * Set only by the empty-view reset. If tab 0 is already selected, select() fires
     * onTabReselected instead of onTabSelected. This flag lets that path still call
     * selectedCategory exactly once.
     */
    private var isCategoryTabPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView()
        setViewModelObserver()
        setViewClickListener()
        init()
    }

    override fun onResume() {
        // Refreshes the cart count on every resume, so changes made on the cart or detail screens
        // show up here.
        super.onResume()
        viewModel.fetchCartCount()
    }

    /**
     * Called from the empty-view button inside lifecycleScope.launch. When a filter query is
     * applied, it resets the filter and reselects the first category tab. Otherwise it posts
     * PaymentEvent and closes the screen.
     */
    private suspend fun onEmptyViewAction() {
        if (viewModel.appliedFilterQuery.isNotEmpty()) {
            viewModel.setFilter(true)
            isCategoryTabPending = true
            binding.tabCategory.scrollAndSelectTab(0)
        } else {
            EventBus.post(PaymentEvent)
            finish()
        }
    }

    private fun TabLayout.scrollAndSelectTab(index: Int) {
        // Runs the selection 30 ms later on the main looper instead of immediately, after the tab
        // rebuild and the requestLayout calls made just before it.
        Handler(Looper.getMainLooper()).postDelayed({ selectTab(index) }, 30)
    }

    private fun TabLayout.selectTab(index: Int) {
        // Moves the indicator and the strip to the tab. The following select() then fires
        // onTabSelected, or onTabReselected when that tab was already selected.
        setScrollPosition(index, 0f, true)
        getTabAt(index)?.select()
    }

    /**
     * Sends a filter_click event with a fixed page type and the given menu name; showFilterDialog
     * is its only caller.
     */
    private fun trackFilterClick(menuName: String) {
        AnalyticsTracker.clickEvent(
            "filter_click",
            listOf(
                "page_type" to "베스트 페이지",
                "menu_name" to menuName
            )
        )
    }

    // 상위카테고리 탭 세팅
    private fun setCategoryTabs(categoryList: List<Category>) {
        binding.tabCategory.apply {
            removeAllTabs()
            categoryList.forEach {
                // Tabs are added unselected, so a rebuild fires no selection. The chosen tab is
                // selected afterwards through scrollAndSelectTab.
                addTab(newTab().setText(it.name), false)
            }
        }
    }

    // 하위카테고리 탭 세팅
    private fun setSubCategoryTabs(category: Category) {
        binding.tabSubCategory.apply {
            removeAllTabs()
            category.subCategories.forEach {
                // This addTab overload selects the first tab added to an empty layout, so
                // subcategory 0 is reported once before scrollAndSelectTab picks the stored
                // subcategory.
                addTab(newTab().setCustomView(createSubCategoryTabView(it.name)))
            }
        }
    }

    // 처음과 마지막 탭만 좌우측으로 여백 추가
    private fun TabLayout.applyTabMargins() {
        for (i in 0 until tabCount) {
            // Child 0 of a TabLayout is the strip holding the tab views, so child i is tab i.
            val tab = (getChildAt(0) as ViewGroup).getChildAt(i)
            val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams

            // With three tabs, tab 0 gets a 12.dp left margin, tab 2 gets a 12.dp right margin and
            // tab 1 gets none. With a single tab only the first branch matches, so it gets no
            // right margin.
            when (i) {
                0 -> {
                    layoutParams.setMargins(12.dp, 0, 0, 0)
                }

                tabCount - 1 -> {
                    layoutParams.setMargins(0, 0, 12.dp, 0)
                }

                else -> {
                    layoutParams.setMargins(0, 0, 0, 0)
                }
            }

            // Needed so the changed margins take effect on tabs that are already laid out.
            tab.requestLayout()
        }
    }

    /**
     * Binds the view model and adapter to the layout and shows the toolbar's search and cart
     * buttons, tinted gray.
     */
    private fun setView() {
        binding.lifecycleOwner = this
        binding.vm = viewModel
        binding.adapter = productAdapter
        binding.toolbar.btnAssistantAction.apply {
            isVisible = true
            setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.ic_search_outline
                )
            )
            imageTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.gray900
                    )
                )
        }
        binding.toolbar.btnAction.apply {
            isVisible = true
            setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.ic_cart_outline
                )
            )
            imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.gray900))
        }
        binding.layoutSwipeRefresh.setOnRefreshListener {
            // Resetting page to 1 makes the next product emission replace the adapter contents
            // rather than append to them. The spinner is hidden at once instead of when the data
            // arrives.
            viewModel.page = 1
            viewModel.fetchProducts()
            binding.layoutSwipeRefresh.isRefreshing = false
        }
        binding.rvProduct.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The top button appears as soon as the list is scrolled away from its start.
                binding.btnTop.isVisible =
                    recyclerView.computeVerticalScrollOffset() > 0
                fetchNextPageIfNeeded(recyclerView, dy)
            }

            // 스크롤 방향이 아래이고, 현재 보이는 마지막 아이템이 어댑터의 마지막 아이템이 맞다면 다음 페이지를 불러옴
            private fun fetchNextPageIfNeeded(recyclerView: RecyclerView, dy: Int) {
                // Only downward scrolls count. With 20 items and last visible position 19, 19
                // equals 20 - 1, so the next page is requested. That happens only while page is
                // non-null and no load is running.
                if (dy > 0) {
                    // Assumes the list's layout manager is a GridLayoutManager; any other type
                    // would throw here.
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager
                    val currentVisiblePosition = layoutManager.findLastVisibleItemPosition()
                    val lastItemPosition = productAdapter.itemCount
                    if (currentVisiblePosition >= 0 && currentVisiblePosition == lastItemPosition - 1 &&
                        viewModel.page != null && !viewModel.isLoading.value
                    ) {
                        viewModel.fetchProducts()
                    }
                }
            }
        })
    }

    private fun setViewClickListener() {
        binding.tabCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Scrolls to the top, restyles the tab font for the selected position, then tells the
            // view model which category is now selected.
            override fun onTabSelected(tab: TabLayout.Tab) {
                scrollToTop()
                binding.tabCategory.changeTabsFont(tab.position)
                viewModel.selectedCategory(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            // Ordinary reselects are ignored. Only the pending reset from the empty view is
            // forwarded, and the flag is cleared first so this happens once.
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (isCategoryTabPending) {
                    isCategoryTabPending = false
                    viewModel.selectedCategory(tab.position)
                }
            }
        })
        binding.tabSubCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Subcategory changes also scroll to the top before the view model is updated.
            // Reselecting the same subcategory does nothing.
            override fun onTabSelected(tab: TabLayout.Tab) {
                scrollToTop()
                viewModel.selectedSubCategory(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        binding.toolbar.btnBack.setOnSingleClickListener {
            finish()
        }
        binding.toolbar.btnAssistantAction.setOnSingleClickListener {
            startActivity(Intent(binding.root.context, SearchActivity::class.java))
        }
        binding.toolbar.btnAction.setOnSingleClickListener {
            CartActivity.start(binding.root.context)
        }
        binding.emptyView.btnAction.setOnSingleClickListener {
            // Launched in lifecycleScope because onEmptyViewAction is a suspend function.
            lifecycleScope.launch {
                onEmptyViewAction()
            }
        }
        binding.btnOrder.apply {
            // The sort button is hidden only when the caller passed false; the default is true.
            isVisible = intent.getBooleanExtra("ARG_IS_SORTING_USE_AVAILABLE", true)
            setOnSingleClickListener {
                showOrderDialog()
            }
        }
        binding.btnFilter.setOnSingleClickListener {
            showFilterDialog()
        }
        binding.btnTop.setOnSingleClickListener {
            scrollToTop()
        }
        binding.btnSoldOutFilter.setOnSingleClickListener {
            // The toggle state lives on the check view's selected flag. It is saved, then
            // setFilter re-queries. The filter-count collector later resyncs the flag from the
            // view model.
            binding.btnSoldOutCheck.isSelected = binding.btnSoldOutCheck.isSelected.not()
            viewModel.saveSoldOutFilter(binding.btnSoldOutCheck.isSelected)
            viewModel.setFilter()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setViewModelObserver() {
        // 에러 감지
        repeatOnCreated {
            // Every error is passed to processError; collectLatest drops the handling of an older
            // error when a newer one arrives.
            viewModel.error.collectLatest {
                processError(it)
            }
        }

        // 상위 카테고리 감지
        repeatOnCreated {
            viewModel.categoriesState.collectLatest { categories ->
                val index = categoryIndex
                setCategoryTabs(categories)
                binding.tabCategory.applyTabMargins()
                binding.tabCategory.scrollAndSelectTab(index)
            }
        }

        // 하위카테고리 변경 감지
        repeatOnCreated {
            // Each selected-category event rebuilds the subcategory tabs for that category. The
            // row is hidden when the category has no subcategories.
            viewModel.selectedCategoryEvent.collect { category ->
                setSubCategoryTabs(category)
                binding.tabSubCategory.applyTabMargins()
                binding.tabSubCategory.scrollAndSelectTab(subCategoryIndex)
                binding.tabSubCategory.isVisible = category.subCategories.isNotEmpty()
            }
        }

        // 데이터 변경 감지
        repeatOnCreated {
            viewModel.productsState.collect { productList ->
                productAdapter.addItem(productList, viewModel.page == 1)
                // The empty view and the list are shown exclusively, based on the adapter's item
                // count after the update.
                binding.emptyView.container.isVisible = productAdapter.itemCount == 0

                // 빈 화면 메세지 및 액션 텍스트 표시
                binding.emptyView.tvMessage.text = emptyMessage
                binding.emptyView.btnAction.text = emptyActionText
                binding.emptyView.btnAction.isVisible = emptyActionText.isNotEmpty()

                // 리스트가 비어있으면 스크롤 리스트뷰 안보이게 처리
                binding.rvProduct.isVisible = productAdapter.itemCount > 0
            }
        }

        // 탭을 선택하지 않고 setScrollPosition으로 탭 위치만 이동
        repeatOnCreated {
            // No tab listener fires here, so selectedCategory is not called again.
            viewModel.selectedSubCategoryEvent.collect { position ->
                binding.tabCategory.setScrollPosition(position, 0f, false)
            }
        }

        // 필터 갯수 업데이트 관찰
        repeatOnCreated {
            viewModel.appliedFilterCount.collect { newQuery ->
                if (newQuery < 0) return@collect
                binding.tvFilterCount.isVisible = newQuery > 0
                binding.tvFilterCount.text = newQuery.toString()
                // Re-reads the sold-out state from the view model, so the check mark matches
                // whatever the filter dialog saved.
                binding.btnSoldOutCheck.isSelected = viewModel.isSelectedSoldOutFilter()
            }
        }
    }

    private fun showFilterDialog() {
        trackFilterClick("전체")
        // Opens the filter dialog for the current category and subcategory. It is treated as
        // initialized when no filter is counted (count <= 0). Applying it in the dialog re-queries
        // through setFilter.
        FilterDialog.newInstance(
            categoryId = viewModel.currentCategoryId,
            subCategoryId = viewModel.currentSubCategoryId,
            serviceType = ServiceType.Partner.id,
            isInitialized = viewModel.appliedFilterCount.value <= 0,
            pageType = "베스트 페이지"
        ).apply {
            listener = object : FilterDialog.ProcessListener {
                override fun onProcess() {
                    viewModel.setFilter()
                }
            }
        }.show(supportFragmentManager, "filter")
    }

    private fun showOrderDialog() {
        // The dialog lists the view model's sort options. Choosing one closes the dialog, then
        // passes the chosen id to clickOrder.
        orderDialog =
            OrderDialog.newInstance(
                viewModel.orderItems,
                true,
                object : BottomSheetDialogInterface {
                    override fun getCheckItemId(id: String) {
                        orderDialog.dismiss()
                        viewModel.clickOrder(id)
                    }
                }
            )
        orderDialog.show(supportFragmentManager, "TAG")
    }

    private fun createItemListener(): ItemViewHolder.OnItemClickListener {
        return object : ItemViewHolder.OnItemClickListener {
            override fun onItemClick(item: Item) {
                moveProductPage(item)
            }
        }
    }

    /**
     * A missing category or subcategory extra becomes -1, the same default that start uses. Order
     * items and initial data are set before categories are fetched, because that fetch's emission
     * starts the tab selection chain.
     */
    private fun init() {
        val screenName = if (todayPopular) "오늘의 인기 상품" else "베스트"
        val categoryId = intent.getIntExtra("ARG_CATEGORY_ID", -1)
        val subCategoryId = intent.getIntExtra("ARG_SUB_CATEGORY_ID", -1)
        viewModel.initOrderList()
        viewModel.initData(screenName, categoryId, subCategoryId)
        viewModel.fetchCategories()
    }

    private fun moveProductPage(item: Item) {
        ProductDetailActivity.startWithURL(this, item.id, item.webURL)
    }

    /**
     * Maps the category id stored for the tab to its position, and is read just before the
     * category tabs are rebuilt.
     */
    private val categoryIndex: Int
        get() = viewModel.indexOfCategory(viewModel.categoryIdInCategoryTab)

    private val subCategoryIndex: Int
        get() = viewModel.indexOfSubCategory(viewModel.subCategoryIdInCategoryTab)

    /**
     * Matches onEmptyViewAction's branches: with filters applied, the action resets them; without
     * filters, it leaves for home.
     */
    private val emptyMessage: String
        get() = if (viewModel.appliedFilterQuery.isEmpty()) "판매 중인 상품이 없습니다.\n픽업지역을 변경해보세요. " else "조건에 맞는 상품이 없습니다."

    private val emptyActionText: String
        get() = if (viewModel.appliedFilterQuery.isEmpty()) "홈으로 가기" else "전체상품 보기"

    /**
     * Inflates the tab layout without a parent and returns only its text view as the tab's custom
     * view.
     */
    private fun createSubCategoryTabView(category: String): View {
        val binding = ItemSubCategoryBinding.inflate(LayoutInflater.from(this))
        binding.tvName.text = category
        return binding.tvName
    }

    // 앱바를 펼치고 리스트 맨 위로 스크롤
    private fun scrollToTop() {
        // Expands the app bar so the tabs and filter controls are visible again, then
        // smooth-scrolls the list to position 0.
        binding.layoutAppBar.setExpanded(true)
        binding.rvProduct.anchorSmoothScrollToPosition(0, 3)
    }

    companion object {
        /**
         * Defaults match what the activity assumes when an extra is absent: -1 for both ids, not
         * today-popular, and sorting shown.
         */
        fun start(
            context: Context,
            categoryId: Int = -1,
            subCategoryId: Int = -1,
            isTodayPopularProducts: Boolean = false,
            isSortingUseAvailable: Boolean = true
        ) {
            val intent = Intent(context, ProductBestActivity::class.java).apply {
                putExtra("ARG_CATEGORY_ID", categoryId)
                putExtra("ARG_SUB_CATEGORY_ID", subCategoryId)
                putExtra("ARG_IS_TODAY_POPULAR_PRODUCTS", isTodayPopularProducts)
                putExtra("ARG_IS_SORTING_USE_AVAILABLE", isSortingUseAvailable)
            }
            context.startActivity(intent)
        }
    }
}
