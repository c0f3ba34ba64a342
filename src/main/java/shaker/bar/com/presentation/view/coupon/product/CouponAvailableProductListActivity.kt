/*
 * Shows the products a coupon can be used on, in a two-column grid with category and sub-category
 * tabs, a header for filtering and sorting, and paging that loads more as the user scrolls.
 * onCreate sets up the click and tab listeners, starts collecting the view model's flows and
 * builds the views, then passes the coupon id from the launching intent to viewModel.init. The
 * view model emits the category list, the selected category, product pages and the applied filter
 * count, and the activity rebuilds tabs and feeds the adapter from them. Tab selections, header
 * actions and scrolling go back to the view model as calls.
 */
package shaker.bar.com.presentation.view.coupon.product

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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import kotlinx.coroutines.flow.collectLatest

import category.Category
import app.ui.binding.CategoryTabBinding
import app.ui.binding.CouponProductListBinding
import app.filter.dialog.FilterDialog
import app.productlist.adapter.ProductListAdapter
import app.domain.model.Resource
import app.util.LifecycleUtils
import shaker.bar.com.presentation.support.extension.anchorSmoothScrollToPosition
import app.util.changeTabsFont
import app.util.getDp
import app.util.processError
import app.util.setOnSingleClickListener
import app.product.viewholder.FilterHeaderViewHolder
import app.product.viewholder.ItemViewHolder

import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.dialog.CheckItemHandler
import shaker.bar.com.presentation.dialog.ItemListSheet
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.main.MainActivity
import shaker.bar.com.presentation.view.search.SearchActivity
import shaker.bar.com.presentation.view.seller.detail.AppBarStateListener
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity

/**
 * The base class is given CouponProductListBinding and R.layout.coupon_product_list, which is why
 * binding here has typed fields such as rvProduct and tabLayoutCategory.
 */
class CouponAvailableProductListActivity :
    CouponAvailableProductListActivityBase<CouponProductListBinding>(R.layout.coupon_product_list) {

    companion object {
        const val ARG_COUPON_ID = "COUPON_ID"

        /**
         * Puts the coupon id in the intent under ARG_COUPON_ID. onCreate reads it back with a
         * default of 0, so a launch without the extra reaches viewModel.init with couponId 0.
         */
        fun start(context: Context, couponId: Int) {
            val intent = Intent(context, CouponAvailableProductListActivity::class.java)
            intent.putExtra(ARG_COUPON_ID, couponId)
            context.startActivity(intent)
        }
    }

    private val viewModel: CouponAvailableProductListViewModel by viewModels()
    /**
     * Built on first use. Both the span lookup and the collectors in observeViewModel reach this
     * same instance.
     */
    private val adapter by lazy { this.createAdapter() }
    /**
     * Assigned each time the sort sheet opens, before its handler can run, so the handler
     * dismisses the sheet it belongs to.
     */
    private lateinit var orderDialog: ItemListSheet
    /**
     * Stays false until the first Success or Idle product state arrives. Every later Success or
     * Idle state then collapses the app bar.
     */
    private var hasLoadedProducts = false

    /**
     * The third constructor argument is false, and the header and item listeners below are
     * captured once, when the adapter is built.
     */
    private fun CouponAvailableProductListActivity.createAdapter(): ProductListAdapter {
        return ProductListAdapter(this.createFilterListener(), this.createProductClickListener(), false)
    }

    private fun createProductClickListener(): ItemViewHolder.OnItemClickListener {
        return object : ItemViewHolder.OnItemClickListener {
            override fun onItemClick(item: Item) {
                // Opens the detail page with the item's id and sellerId and a fixed Korean label
                // string.
                ProductDetailWebViewActivity.start(
                    binding.root.context,
                    item.id,
                    item.sellerId,
                    "쿠폰 적용 상품"
                )
            }
        }
    }

    private fun createCategoryTabView(category: String): View {
        // Inflated without a parent, and only the tvName view is returned for use as the tab's
        // custom view.
        val customTabView = CategoryTabBinding.inflate(LayoutInflater.from(this))
        customTabView.tvName.text = category
        return customTabView.tvName
    }

    private fun createFilterListener(): FilterHeaderViewHolder.FilterHeaderListener {
        return object : FilterHeaderViewHolder.FilterHeaderListener {
            override fun onSoldOutFilterChecked(isCheck: Boolean) {
                // Each sold-out toggle does three things in this order: it stores the flag, calls
                // setFilter, and reports the choice together with pageType.
                viewModel.saveSoldOutFilter(isCheck)
                viewModel.setFilter()
                viewModel.sendFilterSoldOutClickEvent(isCheck, pageType)
            }

            override fun showFilterDialog() {
                // Collapses the app bar with animation before the dialog opens.
                binding.layoutAppBar.setExpanded(false, true)
                // currentCategory is unset until the categories load; -1 then means no category.
                val category = runCatching { viewModel.currentCategory }.getOrNull()
                val subCategory = viewModel.currentSubCategory
                // The -1 fallbacks cover a category that has not loaded and a null sub-category.
                // isInitialized is true when no filter is applied, for example a count of 0 gives
                // true and a count of 2 gives false.
                val filterDialog = FilterDialog.newInstance(
                    categoryId = category?.id ?: -1,
                    subCategoryId = subCategory?.id ?: -1,
                    isInitialized = viewModel.appliedFilterCount.value <= 0,
                    pageType = pageType
                )
                // The dialog only reports that it has finished, and the activity answers by
                // calling setFilter again.
                filterDialog.listener = (object : FilterDialog.ProcessListener {
                    override fun onProcess() {
                        viewModel.setFilter()
                    }
                })
                filterDialog.show(this@CouponAvailableProductListActivity.supportFragmentManager, "filter")
            }

            override fun showOrderDialog() {
                // When the user picks a row, its id goes to clickSort and the sheet is dismissed
                // right away.
                orderDialog = ItemListSheet.newInstance(viewModel.sortList, true, object :
                    CheckItemHandler {
                    override fun getCheckItemId(id: String) {
                        viewModel.clickSort(id)
                        orderDialog.dismiss()
                    }
                })

                orderDialog.show(this@CouponAvailableProductListActivity.supportFragmentManager, "TAG")
            }
        }
    }

    private fun selectTabDelayed(tabLayout: TabLayout, position: Int) {
        // Posts to the main looper with a 30 ms delay, so the selection runs after the collector
        // step that has just rebuilt the tabs and asked for their margins to be laid out.
        Handler(Looper.getMainLooper()).postDelayed({
            selectTabAt(tabLayout, position)
        }, 30)
    }

    private fun selectTabAt(tabLayout: TabLayout, position: Int) {
        // Selecting a tab fires the listener set in setClickListeners, which tells the view model.
        // setScrollPosition moves the indicator and the scroll to match. getTabAt gives null for a
        // position out of range, so select is then skipped.
        tabLayout.getTabAt(position)?.select()
        tabLayout.setScrollPosition(position, 0f, true)
    }

    private fun populateCategoryTabs(categoryList: List<Category>) {
        // Tabs are added with setSelected false, so rebuilding them selects nothing. The first
        // category is selected later by selectTabDelayed.
        binding.tabLayoutCategory.removeAllTabs()
        categoryList.forEach { category ->
            binding.tabLayoutCategory.addTab(
                binding.tabLayoutCategory.newTab().setText(category.name), false
            )
        }
    }

    private fun populateSubCategoryTabs(category: Category) {
        // addTab without a flag selects the first tab added to an empty TabLayout. That fires
        // selectedSubCategory(0) while the tabs are being built, and the delayed select of 0 then
        // lands on onTabReselected, which does nothing.
        binding.tabLayoutSubCategory.removeAllTabs()
        category.subCategories.forEach { subCategory ->
            binding.tabLayoutSubCategory.addTab(
                binding.tabLayoutSubCategory.newTab().setCustomView(
                    createCategoryTabView(
                        subCategory.name
                    )
                )
            )
        }
    }

    private fun applyTabMargins(tabLayout: TabLayout, width: Int) {
        for (i in 0 until tabLayout.tabCount) {
            // The TabLayout's child 0 is its tab strip, and the strip's i-th child is the view of
            // tab i.
            val tabView = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
            val layoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
            // Only the outer edges get a margin. For three tabs with width 16, tab 0 gets 16dp on
            // the left, tab 1 gets none and tab 2 gets 16dp on the right. With a single tab, only
            // the left margin is set.
            if (i == 0) {
                layoutParams.setMargins(getDp(width), 0, 0, 0)
            } else if (i == tabLayout.tabCount - 1) {
                layoutParams.setMargins(0, 0, getDp(width), 0)
            } else {
                layoutParams.setMargins(0, 0, 0, 0)
            }
            tabView.requestLayout()
        }
    }

    private fun setClickListeners() {
        binding.layoutToolbar.btnBack.setOnSingleClickListener { this.handleBackClick() }
        binding.layoutToolbar.btnAssistantAction.setOnSingleClickListener { this.handleSearchClick() }
        binding.layoutToolbar.btnAction.setOnSingleClickListener { this.handleCartClick() }

        binding.tabLayoutCategory.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Restyles the fonts for the new position and then tells the view model which
                // category index was chosen. Reselecting a tab is ignored.
                binding.tabLayoutCategory.changeTabsFont(tab.position)
                viewModel.selectedCategory(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        binding.tabLayoutSubCategory.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Only the sub-category index is passed on; the view model pairs it with the
                // current category.
                viewModel.selectedSubCategory(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        binding.btnTop.setOnSingleClickListener { this.handleScrollToTopClick() }
        binding.btnEmptyAction.setOnSingleClickListener { this.handleEmptyActionClick() }
        binding.btnExpirationCouponAction.setOnSingleClickListener { this.handleCouponActionClick() }
        binding.layoutExpirationCoupon.setOnSingleClickListener { this.handleExpirationClick() }
    }

    private fun handleBackClick() {
        finish()
    }

    private fun handleSearchClick() {
        // Each toolbar action tells the view model first and then navigates.
        viewModel.clickToolbarSearchButton()
        startActivity(Intent(binding.root.context, SearchActivity::class.java))
    }

    private fun handleCartClick() {
        viewModel.clickToolbarCartButton()
        CartActivity.start(binding.root.context)
    }

    private fun handleScrollToTopClick() {
        // Expands the app bar without animation, then scrolls the list back to the first position.
        binding.layoutAppBar.setExpanded(true, false)
        binding.rvProduct.anchorSmoothScrollToPosition(0, 0)
    }

    // Intentionally does nothing.
    private fun handleExpirationClick() {
    }

    private fun handleEmptyActionClick() {
        // Sends the user to the main screen's home tab with the location action, and closes this
        // screen so it does not stay on the back stack.
        MainActivity.returnToMain(binding.root.context, MainActivity.ARG_TAB_HOME, MainActivity.ARG_ACTION_LOCATION)
        finish()
    }

    private fun handleCouponActionClick() {
        // Opens the main screen's my-page tab with the my-coupon action, then finishes this
        // activity.
        MainActivity.returnToMain(binding.root.context, MainActivity.ARG_TAB_MYPAGE, MainActivity.ARG_ACTION_MY_COUPON)
        finish()
    }

    private fun setView() {
        binding.layoutToolbar.btnAssistantAction.apply {
            visibility = View.VISIBLE
            setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.ic_search_v2_line_24
                )
            )
            imageTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.black
                    )
                )

        }

        binding.layoutToolbar.btnAction.apply {
            visibility = View.VISIBLE
            setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.ic_basket_line_24_b
                )
            )
            imageTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.black
                    )
                )
        }

        binding.layoutAppBar.addOnOffsetChangedListener(object : AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarState) {
                // Only the EXPANDED state counts as expanded; every other state reports false.
                viewModel.setIsExpanded(state == AppBarState.EXPANDED)
            }
        })

        val layoutManager = GridLayoutManager(binding.root.context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The header row spans both columns and each product takes one. Position 0,
                    // the header, gets 2, and every product row gets 1.
                    return if (adapter.getItemViewType(position) == ProductListAdapter.VIEW_TYPE_HEADER) 2 else 1
                }
            }
        }

        binding.rvProduct.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Triggers the next page once the last row is visible. With 21 rows (a header and
                // 20 products), itemCount here is 20, so the fetch starts when row 20 shows. A
                // value of -1 means nothing is laid out, and the >= 0 check skips that case.
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val itemCount = adapter.itemCount - 1

                if (lastVisibleItemPosition >= 0 && lastVisibleItemPosition == itemCount) {
                    // A null nextPage means there are no more pages, and the Loading check stops
                    // overlapping requests while a fetch is still running.
                    if (viewModel.nextPage != null && viewModel.productsState.value !is Resource.Loading) {
                        viewModel.fetchProducts()
                    }
                }
            }
        })


        // The layout manager is set before the adapter, so the span lookup is in place when the
        // first rows are bound.
        binding.rvProduct.layoutManager = layoutManager
        binding.rvProduct.adapter = adapter
    }

    private fun observeViewModel() {
        // Each flow is collected in its own repeatOnCreated block so the flows run independently.
        // collectLatest cancels the handling of an older value when a newer one arrives.
        LifecycleUtils.repeatOnCreated(this) {
            viewModel.error.collectLatest { processError(it) }
        }

        LifecycleUtils.repeatOnCreated(this) {
            viewModel.categoryListState.collectLatest { categoryList ->
                if (categoryList.isNotEmpty()) {
                    populateCategoryTabs(categoryList)
                    applyTabMargins(binding.tabLayoutCategory, 16)
                    selectTabDelayed(binding.tabLayoutCategory, 0)
                    binding.layoutTab.visibility = View.VISIBLE
                }

                // Decides the tab bar's visibility for every emission, so an empty category list
                // hides it.
                binding.layoutTab.visibility = if (categoryList.isEmpty()) View.GONE else View.VISIBLE
            }
        }

        LifecycleUtils.repeatOnCreated(this) {
            // Each emitted category rebuilds its sub-category tabs with 12dp edge margins and
            // selects the first one. The sub-category row is hidden when the category has none.
            viewModel.categoryState.collect { category ->
                populateSubCategoryTabs(category = category)
                applyTabMargins(binding.tabLayoutSubCategory, 12)
                selectTabDelayed(binding.tabLayoutSubCategory, 0)
                binding.tabLayoutSubCategory.visibility = if(category.subCategories.isEmpty()) View.GONE else View.VISIBLE
            }
        }

        LifecycleUtils.repeatOnCreated(this) {
            viewModel.productsState.collect { state ->
                if (state is Resource.Success) {
                    if(hasLoadedProducts) {
                        // Collapse the app bar on every load after the first one
                        binding.layoutAppBar.setExpanded(false, true)
                    }

                    hasLoadedProducts = true
                    // The header always shows the page's total count and the current sort text.
                    val page = state.data
                    with(adapter) {
                        setHeader(page.count, viewModel.getCurrentSortText())

                        // A page with no previous link is the first page, so the list scrolls to
                        // the top and its items are replaced. Later pages are appended.
                        if (page.previous == null) {
                            binding.rvProduct.scrollToPosition(0)
                            setItem(page.results)
                        } else {
                            addItem(page.results)
                        }
                    }

                    binding.layoutEmpty.visibility = View.GONE
                } else if (state is Resource.Idle) {
                    if(hasLoadedProducts) {
                        // Collapse the app bar on every load after the first one
                        binding.layoutAppBar.setExpanded(false, true)
                    }

                    adapter.setHeader(0, viewModel.getCurrentSortText())
                    adapter.clear()
                    hasLoadedProducts = true
                    binding.layoutEmpty.visibility = View.VISIBLE
                }
            }
        }

        LifecycleUtils.repeatOnCreated(this) {
            viewModel.appliedFilterCount.collect { count ->
                if(count < 0) return@collect

                adapter.setAppliedFilterCount(count)
                adapter.setHeaderSoldOutFilter(viewModel.isSelectedSoldOutFilter())
            }
        }
    }

    /**
     * The same fixed label goes to the filter dialog, to the sold-out event and to getPageType2.
     */
    val pageType: String
        get() = "쿠폰 적용 상품 페이지"

    override fun getPageType2(): String = pageType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Listeners are attached before the collectors start, so tab selections driven by the
        // first emissions reach the view model. init runs last, after the adapter and layout
        // manager are in place.
        setClickListeners()
        observeViewModel()
        setView()
        viewModel.init(
            couponId = intent.getIntExtra(ARG_COUPON_ID, 0)
        )
    }

    override fun onResume() {
        super.onResume()
        // The cart count is refreshed on every resume, including the return from CartActivity.
        viewModel.fetchCartCount()
    }
}
