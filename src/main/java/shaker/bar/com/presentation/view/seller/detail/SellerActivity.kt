/*
 * Shows one seller's detail screen: profile, introduction, contact info, banners, discount groups
 * and a product list split into category and sub-category tabs. Data comes from SellerViewModel
 * flows collected in observeState, and each flow is rendered into the binding's views. Product
 * loading is driven by tab selection. When the category list arrives, its tabs are built and tab 0
 * is selected after a delay. Selecting a category rebuilds the sub-category tabs and selects the
 * first one. Selecting a sub-category clears nextPage and fetches products. Scrolling to the last
 * item fetches the next page, and filter, sort and search actions always pass the currently
 * selected tab positions.
 */
package shaker.bar.com.presentation.view.seller.detail

import renleria.SpacingItemDecoration
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChannelLauncher
import app.binding.ShareController
import app.binding.setServiceTypeImage
import app.binding.setServiceTypeName
import app.domain.model.Resource
import app.filter.dialog.FilterDialog
import app.model.Share as ShareContent
import app.promo.Banner
import app.product.viewholder.CompactItemViewHolder
import app.ui.binding.ActivitySellerBinding
import app.ui.binding.CategoryTabBinding
import shaker.bar.com.presentation.support.extension.anchorSmoothScrollToPosition
import app.util.changeTabsFont
import app.util.copyToClipboard
import app.util.getDp
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.processError
import app.util.setOnSingleClickListener
import analytics3.BannerAdapter
import category.Category
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import cudomain.DiscountGroup
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.dialog.CallDialog
import shaker.bar.com.presentation.dialog.ItemListSheet
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.view.cu.CuDiscountGroupActivity
import shaker.bar.com.presentation.view.search.temp.SearchProductWithSellerActivity
import shaker.bar.com.presentation.view.seller.brand.BrandMapActivity
import shaker.bar.com.presentation.view.seller.map.SellerMapActivity
import shaker.bar.com.presentation.view.viewer.ImageViewerActivity
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity

@AndroidEntryPoint
class SellerActivity : BaseSellerActivity<ActivitySellerBinding>(R.layout.activity_seller) {

    /**
     * Injected factory that SellerViewModel.Factory uses to build the view model with the seller
     * id and brand flag read from the launching intent.
     */
    @Inject
    lateinit var assistFactory: SellerViewModel.AssistedFactory

    @Inject
    lateinit var shareManager: ShareController

    /**
     * Created on first access from the intent extras written by start(). A missing seller id
     * becomes -1 and a missing branch flag becomes false.
     */
    val viewModel: SellerViewModel by viewModels {
        SellerViewModel.Factory(
            assistedFactory = assistFactory,
            sellerId = intent.getIntExtra(ARG_SELLER_ID, -1),
            shouldShowBrand = intent.getBooleanExtra(ARG_IS_CHANGE_BRANCH, false)
        )
    }

    /**
     * Lazy because it reads binding.vpBanner, so it is only built on first use. Its first use is
     * in onResume or renderBanners, both of which run after onCreate.
     */
    private val bannerAdapter by lazy {
        BannerAdapter(
            viewPager = binding.vpBanner,
            listener = createBannerListener(),
            viewHolderType = BannerAdapter.BannerType.Seller
        )
    }
    /**
     * The click handler expects the seller to be loaded by the time a discount group is tapped,
     * since it reads viewModel.seller.value with !!.
     */
    private val discountGroupAdapter by lazy {
        CuDiscountGroupAdapter { discountGroup ->
            openDiscountGroup(
                discountGroupId = discountGroup.id,
                discountGroupTitle = discountGroup.title,
                sellerId = viewModel.seller.value!!.id
            )
        }
    }
    /**
     * Headers send filter, sort and toggle actions to createFilterListener. Rows send item clicks
     * to createProductListener.
     */
    val productAdapter by lazy {
        SellerDetailAdapter(
            headerListener = createFilterListener(),
            contentListener = createProductListener(),
        )
    }

    /**
     * Registered as a property initializer so registration happens while the activity is being
     * constructed. The activity result API requires registration before the activity starts.
     */
    private val brandLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleBrandResult(it) }

    /**
     * False while tabs are being selected by code, and true once any category tab has lost
     * selection. onTabSelected reads it to decide whether to send the category click event.
     */
    private var categoryUserSelected = false

    /**
     * Reassigned with a new sheet each time the sort dialog is opened.
     */
    private lateinit var sortDialog: ItemListSheet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The app bar listener is added first, then the list, then the tab listeners. observeState
        // runs last, so every listener is in place before the flows start rendering and selecting
        // tabs.
        setView()
        setupProductList()
        setupTabs()
        observeState()
    }

    override fun onPause() {
        super.onPause()
        // Banner auto-scroll runs only between onResume and onPause.
        bannerAdapter.stopAutoScroll()
    }

    override fun onResume() {
        super.onResume()
        bannerAdapter.startAutoScroll()
    }

    private fun setupTabs() = with(binding) {
        val categoryTabLayout = tabLayoutCategory

        with(categoryTabLayout) {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Each category change scrolls the list to the top and restyles the tab fonts
                    // for the new position before any sub-category work. If no category exists at
                    // that position, the method stops after these two steps.
                    scrollProductsToTop()

                    this@with.changeTabsFont(tab.position)

                    val category = viewModel.getCategoryOrNull(tab.position) ?: return

                    renderSubCategories(category)

                    // Sub-category tabs get the default 12 dp edge margins, while category tabs
                    // get 16 dp. Selecting sub tab 0 after the delay is what starts the product
                    // fetch for the new category.
                    tabLayoutSubCategory.applyTabMargins()
                    tabLayoutSubCategory.selectTabDelayed(0)

                    // The first automatic selection after renderCategories sends no event. Any
                    // later selection comes after onTabUnselected has set the flag.
                    if (categoryUserSelected) {
                        viewModel.sendSellerCategoryClickEvent(category.id, category.name)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    categoryUserSelected = true
                }

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
        }

        with(tabLayoutSubCategory) {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    scrollProductsToTop()
                    // Clearing nextPage first means the scroll listener's paging check finds no
                    // further page until fetchProducts provides one.
                    viewModel.nextPage = null
                    viewModel.fetchProducts(
                        categoryPosition = binding.tabLayoutCategory.selectedTabPosition,
                        subCategoryPosition = tab.position
                    )
                }

                override fun onTabUnselected(tab: TabLayout.Tab) = Unit
                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
        }

        btnTop.setOnSingleClickListener {
            // The app bar is expanded without animation before scrolling, so the list and the
            // header both return to the top together.
            layoutAppBar.setExpanded(true, false)
            binding.rvProduct.anchorSmoothScrollToPosition(0, 0)
        }
        btnBack.setOnSingleClickListener { finish() }
        // The low and high search entries open the same search screen and differ only in the
        // analytics event they send. Neither does anything before the seller has loaded.
        layoutSearch.setOnSingleClickListener {
            viewModel.seller.value?.let {
                viewModel.sendSellerLowSearchClickEvent()
                SearchProductWithSellerActivity.start(this@SellerActivity, it)
            }
        }

        btnSearch.setOnSingleClickListener {
            viewModel.seller.value?.let {
                viewModel.sendSellerUpSearchClickEvent()
                SearchProductWithSellerActivity.start(this@SellerActivity, it)
            }
        }

        btnShare.setOnSingleClickListener {
            val seller = viewModel.seller.value
            seller?.let {
                // Only the first seller image is shared. If there are no images, shareSeller
                // receives null and uses an empty image URL.
                shareSeller(seller.id, seller.name, seller.images.firstOrNull())
            }
        }

        btnEmptyAction.setOnSingleClickListener {
            // Applies the filter reset, then reselects category 0. If tab 0 is already selected,
            // TabLayout calls onTabReselected, which does nothing, so only setFilter takes effect.
            viewModel.setFilter(true)
            categoryTabLayout.selectTabDelayed(0)
        }
    }

    private fun setupProductList() = with(binding) {
        rvProduct.adapter = productAdapter
        // Spacing values are converted to dp: nothing on the left, 8 between items and 40 on the
        // right.
        rvProduct.addItemDecoration(
            SpacingItemDecoration(
                left = 0.getDp(),
                middle = 8.getDp(),
                right = 40.getDp(),
            )
        )

        // Loads the next page once the last item becomes visible
        rvProduct.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Assumes the list uses a LinearLayoutManager. itemTotalCount is the index of the
                // last adapter item, not a count.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val itemTotalCount = productAdapter.itemCount - 1

                // Example: with 20 items the last index is 19, so a fetch starts when item 19
                // becomes visible. A position of -1, meaning nothing is visible, never triggers.
                // The Loading check keeps repeated scroll events from starting overlapping
                // requests, and a null nextPage means there is nothing more to load.
                if (lastVisibleItemPosition >= 0 && lastVisibleItemPosition == itemTotalCount) {
                    if (viewModel.productsState.value !is Resource.Loading && viewModel.nextPage != null) {
                        viewModel.fetchProducts(binding.tabLayoutCategory.selectedTabPosition, binding.tabLayoutSubCategory.selectedTabPosition)
                    }
                }
            }
        })
    }

    private fun observeState() {
        // Only the latest error is processed. A new error cancels handling of the previous one if
        // it is still running.
        repeatOnCreated { viewModel.error.collectLatest { processError(it) } }
        // isLoading is collected twice. Here, under the resumed scope, it drives the loading
        // dialog. In the created scope it is also passed to SellerViewEventCollector.
        repeatOnResumed { viewModel.isLoading.collect { showLoading(it) } }
        repeatOnCreated { viewModel.isLoading.collect(SellerViewEventCollector(this@SellerActivity)) }
        repeatOnCreated {
            // A null seller is ignored. Each non-null seller redraws the toolbar, the service
            // type, the introduction, the info section and the brand button.
            viewModel.seller.collectLatest { seller ->
                seller?.let {
                    renderToolbarName(it)
                    renderServiceType(it)
                    renderIntroduction(it)
                    renderSellerInfo(it)
                    renderSellerBrand(it)
                }
            }
        }
        repeatOnCreated { viewModel.banners.collectLatest { renderBanners(it) } }
        repeatOnCreated { viewModel.cuDiscountGroups.collectLatest { renderDiscountGroups(it) } }
        repeatOnCreated {
            viewModel.categoryList.collectLatest {
                // As TabCollector: render, then select the first tab, which loads its products.
                if (it.isEmpty()) return@collectLatest
                renderCategories(it)
                binding.tabLayoutCategory.applyTabMargins(16)
                binding.tabLayoutCategory.selectTabDelayed(0)
            }
        }
        // Uses collect rather than collectLatest, so every load state is passed to
        // LoadStateCollector in order.
        repeatOnCreated { viewModel.productsState.collect(LoadStateCollector(this@SellerActivity)) }
        // Every change in the applied filter count is passed to FilterCountCollector.
        repeatOnCreated { viewModel.appliedFilterCount.collect(FilterCountCollector(this@SellerActivity)) }
        // The scroll-to-top button is hidden while the app bar is fully expanded and shown in
        // every other state.
        repeatOnCreated { viewModel.isExpandable.collectLatest { binding.btnTop.isVisible = !it } }
    }

    private fun setView() {
        binding.layoutAppBar.addOnOffsetChangedListener(object : AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateListener.AppBarState) {
                // Only the EXPANDED state counts as expandable. Collapsed and in-between states
                // both report false.
                viewModel.setIsExpandable(state == AppBarStateListener.AppBarState.EXPANDED)
            }
        })
    }

    private fun renderSellerBrand(seller: Seller) = with(binding) {
        // The brand button is shown only when the seller has a brand. The click listener is
        // attached either way.
        btnSellerBrandMore.isVisible = seller.sellerBrand != null
        btnSellerBrandMore.setOnSingleClickListener {
            viewModel.sendSellerBrandBranchChangeClickEvent()
            openBrandMap(seller)
        }
    }

    private fun renderSellerInfo(seller: Seller) = with(binding) {
        // Partner and store-like types show the phone, hours and notice rows only when that data
        // is non-empty. Store-like types also hide the phone notice text. Shipment types hide the
        // address actions and all three rows. TelvaTroShop hides the whole info section.
        when (ServiceType.getServiceTypeById(seller.serviceType)) {
            is ServiceType.Partner -> {
                dividerSellerInfo.isVisible = true
                layoutSellerInfo.isVisible = true
                layoutSellerInfoPhone.isVisible = seller.decryptedPhone.isNotEmpty()
                layoutSellerInfoOperation.isVisible = seller.operationTimes.isNotEmpty()
                layoutSellerInfoNotice.isVisible = seller.notice.isNotEmpty()
            }

            ServiceType.CU,
            ServiceType.CuBar,
            is ServiceType.Store,
                -> {
                dividerSellerInfo.isVisible = true
                layoutSellerInfo.isVisible = true
                layoutSellerInfoPhone.isVisible = seller.decryptedPhone.isNotEmpty()
                tvSellerPhoneNotice.isVisible = false
                layoutSellerInfoOperation.isVisible = seller.operationTimes.isNotEmpty()
                layoutSellerInfoNotice.isVisible = seller.notice.isNotEmpty()
            }

            is ServiceType.Shipment,
            ServiceType.GlobalShipment,
                -> {
                dividerSellerInfo.isVisible = true
                layoutSellerInfo.isVisible = true
                btnCopyAddress.isVisible = false
                btnMoveMap.isVisible = false
                layoutSellerInfoPhone.isVisible = false
                layoutSellerInfoOperation.isVisible = false
                layoutSellerInfoNotice.isVisible = false
            }

            is ServiceType.TelvaTroShop -> {
                dividerSellerInfo.isVisible = false
                layoutSellerInfo.isVisible = false
            }
        }

        // Text and click handlers are set for every service type after the when, even when their
        // rows are hidden.
        tvSellerAddress.text = seller.address
        btnMoveMap.setOnSingleClickListener { openSellerMap(seller.id) }
        btnCopyAddress.setOnSingleClickListener { this@SellerActivity.copyToClipboard(seller.address) }
        tvSellerPhone.run {
            text = seller.decryptedPhone
            // The underline flag is OR'ed in, so flags already on the paint are kept.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnSingleClickListener { handlePhoneClick() }
        }

        tvSellerOperation.text = seller.operationTimes
        tvSellerNotice.text = seller.notice
    }

    private fun renderIntroduction(seller: Seller) = with(binding) {
        val serviceTypeEnum = ServiceType.getServiceTypeById(seller.serviceType)
        // True only when the seller has exactly two images.
        val isImageHided = (seller.images.size == 2)

        // The introduction is never shown for Partner or shipment types. For the other types it is
        // shown only when there is a non-empty description.
        val isFlagVisible = when (serviceTypeEnum) {
            ServiceType.Partner,
            ServiceType.Shipment,
            ServiceType.GlobalShipment,
                -> false

            ServiceType.Store,
            ServiceType.CU,
            ServiceType.CuBar,
            ServiceType.TelvaTroShop,
                -> (seller.description.isNotEmpty())
        }

        dividerSellerIntroduction.isVisible = isFlagVisible

        layoutSellerIntroductionTitle.isVisible = isFlagVisible
        // The two-image row needs both conditions. For example, a store with a description and
        // three images shows the title but no images.
        layoutSellerIntroductionImages.isVisible = (isFlagVisible && isImageHided)

        if (isFlagVisible && isImageHided) {
            imgSellerIntroductionFirst.run {
                // Clips the image to its background outline, so the loaded picture follows the
                // view's shape.
                clipToOutline = true
                setOnSingleClickListener {
                    // Both images open the full image list in the viewer. With exactly two images,
                    // first() is index 0 and last() is index 1, so the viewer starts on the tapped
                    // image.
                    openImageViewer(ArrayList(seller.images), 0)
                }
                Glide.with(this).load(seller.images.first()).into(this)
            }

            imgSellerIntroductionSecond.run {
                clipToOutline = true
                setOnSingleClickListener {
                    openImageViewer(ArrayList(seller.images), 1)
                }
                Glide.with(this).load(seller.images.last()).into(this)
            }
        }

        // The description text is set even when the section is hidden.
        tvSellerIntroduction.text = seller.description
    }

    private fun renderServiceType(seller: Seller) = with(binding) {
        imgSellerServiceType.setServiceTypeImage(seller.serviceType)
        tvSellerServiceName.setServiceTypeName(seller.serviceType)
        tvSellerName.text = seller.name
    }

    private fun renderBanners(banners: List<Banner>) = with(binding) {
        val serviceType = viewModel.seller.value
        // The banner title depends on the seller's service type id. If the seller is not loaded,
        // -1 is used and the title falls through to the empty else branch.
        val toolBarTitle = when (serviceType?.serviceType ?: -1) {
            ServiceType.CU.id -> "CU 오늘픽업 이벤트"
            ServiceType.CuBar.id -> "CU 예약픽업 이벤트"
            else -> ""
        }

        tvBannerTitle.text = toolBarTitle
        layoutBanner.isVisible = banners.isNotEmpty()
        vpBanner.run {
            // Items are set before the adapter is attached, and the adapter is reattached on every
            // emission.
            bannerAdapter.setItems(banners)
            adapter = bannerAdapter
        }
    }

    private fun renderDiscountGroups(discountGroups: List<DiscountGroup>) = with(binding) {
        // The divider and the list are both removed from layout when there are no groups.
        dividerDiscountGroup.isGone = discountGroups.isEmpty()
        rvDiscountGroup.isGone = discountGroups.isEmpty()
        rvDiscountGroup.run {
            discountGroupAdapter.setItem(discountGroups)
            adapter = discountGroupAdapter
        }
    }

    private fun renderCategories(categoryList: List<Category>) = with(binding) {
        // Rebuilding resets the user-selection flag. Tabs are added unselected, so no selection
        // callback fires here, and selection comes later from selectTabDelayed.
        tabLayoutCategory.removeAllTabs()
        categoryUserSelected = false
        categoryList.forEach {
            tabLayoutCategory.addTab(
                tabLayoutCategory.newTab()
                    .setText(it.name), false
            )
        }
    }

    private fun renderSubCategories(category: Category) = with(binding) {
        tabLayoutSubCategory.run {
            removeAllTabs()
            // Each sub-category tab uses a custom view from createTabView instead of plain tab
            // text.
            category.subCategories.forEach {
                addTab(
                    newTab()
                        .setCustomView(createTabView(it.name))
                )
            }
        }
    }

    private fun renderToolbarName(seller: Seller) = with(binding) {
        this.tvToolbarSellerName.text = seller.name
    }

    private fun showLoading(isLoading: Boolean) {
        if (isLoading) showDialog() else dismissDialog()
    }

    private fun updateIndicatorText() {
        // The adapter returns a pair. For example, (2, 5) shows "2" next to " / 5".
        val (current, total) = bannerAdapter.getIndicatorCountInfo()
        with(binding.layoutBannerIndicator) {
            tvCurrentPosition.text = current.toString()
            tvTotalCount.text = " / ${total}"
        }
    }

    private fun createFilterListener(): SellerDetailAdapter.HeaderListener {
        return object : SellerDetailAdapter.HeaderListener {
            override fun showFilterDialog() = with(binding) {
                viewModel.sendFilterClickEvent()
                // Collapses the app bar with animation before the dialog opens.
                layoutAppBar.setExpanded(false, true)
                // The category and sub-category ids can be null when no category exists at the
                // selected positions.
                val categoryId = viewModel.getCategoryIdOrNull(binding.tabLayoutCategory.selectedTabPosition)
                val subCategoryId =
                    viewModel.getSubCategoryIdOrNull(binding.tabLayoutCategory.selectedTabPosition, binding.tabLayoutSubCategory.selectedTabPosition)
                FilterDialog.newInstanceForSeller(
                    categoryId = categoryId,
                    subCategoryId = subCategoryId,
                    sellerId = viewModel.seller.value?.id ?: -1,
                    isInitialized = viewModel.appliedFilterCount.value <= 0,
                    pageType = "판매처 페이지"
                )
                    .run {
                        listener = object : FilterDialog.ProcessListener {
                            // When the dialog is confirmed, filters are reapplied for the tabs
                            // that are selected at that moment.
                            override fun onProcess() = viewModel.setFilter(
                                categoryPosition = this@SellerActivity.binding.tabLayoutCategory.selectedTabPosition,
                                subCategoryPosition = this@SellerActivity.binding.tabLayoutSubCategory.selectedTabPosition
                            )
                        }
                        show(supportFragmentManager, "filter")
                    }
            }

            override fun showOrderDialog() {
                // The chosen sort is applied together with the current category and sub-category
                // positions.
                sortDialog = ItemListSheet.newInstance(viewModel.sorts, true) { sort -> viewModel.clickSort(sort, binding.tabLayoutCategory.selectedTabPosition, binding.tabLayoutSubCategory.selectedTabPosition) }
                sortDialog.show(supportFragmentManager, "EvsanoBottomSheetDialogDialog")
            }

            override fun onBundleFilterChecked(isChecked: Boolean) {
                // Both branches reapply the filter with the same tab positions. They differ only
                // in whether the bundle filter is saved or removed first.
                if (isChecked) {
                    viewModel.saveBundleFilter()
                    viewModel.setFilter(categoryPosition = binding.tabLayoutCategory.selectedTabPosition, subCategoryPosition = binding.tabLayoutSubCategory.selectedTabPosition)
                } else {
                    viewModel.removeBundleFilter()
                    viewModel.setFilter(categoryPosition = binding.tabLayoutCategory.selectedTabPosition, subCategoryPosition = binding.tabLayoutSubCategory.selectedTabPosition)
                }
            }

            override fun onSoldOutFilterChecked(isChecked: Boolean) {
                // Stores the sold-out choice, then reapplies the filter for the current tabs.
                viewModel.saveSoldOutFilter(isChecked)
                viewModel.setFilter(categoryPosition = binding.tabLayoutCategory.selectedTabPosition, subCategoryPosition = binding.tabLayoutSubCategory.selectedTabPosition)
            }
        }
    }

    // Adds a start margin to the first tab and an end margin to the last one
    private fun TabLayout.applyTabMargins(margin: Int = 12) {
        for (i in 0 until tabCount) {
            // Assumes the TabLayout's first child is the strip holding one view per tab.
            val tabStrip = getChildAt(0) as ViewGroup
            val tab = tabStrip.getChildAt(i)
            val params = tab.layoutParams as ViewGroup.MarginLayoutParams
            // Example with three tabs and a margin of 12: tab 0 gets a 12 dp start margin, tab 1
            // gets none and tab 2 gets a 12 dp end margin. With a single tab, only the first
            // branch matches, so that tab gets a start margin only.
            when (i) {
                0 -> params.setMargins(margin.getDp(), 0, 0, 0)
                tabCount - 1 -> params.setMargins(0, 0, margin.getDp(), 0)
                else -> params.setMargins(0, 0, 0, 0)
            }
            // A layout request is needed for the margin change to take effect.
            tab.requestLayout()
        }
    }

    private fun createProductListener() = object : CompactItemViewHolder.OnItemClickListener {
        override fun onItemClick(item: Item) {
            // Sends the click event, then opens the product detail screen with the item and seller
            // ids.
            viewModel.sendSellerItemClickEvent(item)
            ProductDetailWebViewActivity.start(binding.root.context, item.id, item.sellerId)
        }
    }

    private fun createBannerListener(): BannerAdapter.BannerListener {
        return object : BannerAdapter.BannerListener {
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
                // Empty deep links are ignored. Any other link is opened with an ACTION_VIEW
                // intent.
                if (deepLink.isNotEmpty()) {
                    this@SellerActivity.startActivity(Intent(Intent.ACTION_VIEW, deepLink.toUri()))
                }
            }

            override fun onPageSelected(position: Int) {
                // Posts the indicator update as a later main-thread message, so it does not run
                // inside the page-change callback.
                Handler(Looper.getMainLooper()).post {
                    updateIndicatorText()
                }
            }
        }
    }

    private fun createTabView(category: String): View {
        // The tab layout is inflated without a parent. Only its tvName view is returned as the
        // tab's custom view.
        val tabBinding = CategoryTabBinding.inflate(LayoutInflater.from(this@SellerActivity))
        tabBinding.tvName.text = category
        return tabBinding.tvName
    }

    private fun openBrandMap(seller: Seller) {
        // When the seller has no brand, -1 and an empty name are passed. The result comes back
        // through brandLauncher to handleBrandResult.
        brandLauncher.launch(
            BrandMapActivity.createIntent(
                context = this,
                selectedSellerId = seller.id,
                sellerBrandId = seller.sellerBrand?.id ?: -1,
                sellerBrandName = seller.sellerBrand?.name ?: "",
                selectedServiceTypeId = seller.serviceType
            )
        )
    }

    private fun handleBrandResult(result: ActivityResult) {
        // The result is ignored unless it is RESULT_OK and carries data.
        if (result.resultCode != Activity.RESULT_OK) return
        result.data?.let {
            val sellerId = it.getIntExtra(ARG_SELLER_ID, -1)
            // Opens a new seller screen with the returned seller id and the branch-change flag
            // set. A missing id becomes -1.
            start(this, sellerId, isChangeBranch = true)
        }
    }

    private fun openInquiry() {
        ChannelLauncher.open(this@SellerActivity)
    }

    private fun openDiscountGroup(discountGroupId: Int, discountGroupTitle: String, sellerId: Int) {
        CuDiscountGroupActivity.start(
            context = this,
            discountGroupId = discountGroupId,
            discountGroupTitle = discountGroupTitle,
            sellerId = sellerId
        )
    }

    private fun dialPhone(phoneNumber: String) {
        if (phoneNumber.isNotEmpty()) {
            // ACTION_DIAL opens the dialer with the number filled in, without placing the call.
            // Empty numbers do nothing.
            startActivity(Intent(Intent.ACTION_DIAL, "tel:${phoneNumber}".toUri()))
        }
    }

    private fun openImageViewer(urls: List<String>, currentPosition: Int) {
        // The URLs are copied into an ArrayList before being passed to ImageViewerActivity.start.
        ImageViewerActivity.start(this, ArrayList(urls), currentPosition)
    }

    private fun scrollProductsToTop() {
        binding.rvProduct.anchorSmoothScrollToPosition(0, 0)
    }

    private fun openSellerMap(sellerId: Int) {
        val intent = Intent(this, SellerMapActivity::class.java)
        // Uses the literal key "seller_id", not the ARG_SELLER_ID constant used by this screen.
        intent.putExtra("seller_id", sellerId)
        startActivity(intent)
    }

    private fun shareSeller(sellerId: Int, sellerName: String, image: String?) {
        // The app link is built from the seller id, and the title and share message use the same
        // seller-name sentence. A null image becomes an empty URL.
        val shareContent = ShareContent(
            appLink = "https://link.shop.example/seller/?sellerId=${sellerId}",
            title = "${sellerName}의 상품들을 드링크몰에서 구경해보세요!",
            shareMessage = "${sellerName}의 상품들을 드링크몰에서 구경해보세요!",
            socialMetaImageUrl = image ?: ""
        )

        // The share runs under this activity's lifecycleScope.
        shareManager.onShare(this, lifecycleScope, shareContent)
    }

    private fun showCallDialog(phoneNumber: String) {
        // Call dials the number, contact opens the inquiry channel and cancel does nothing.
        val dialog: CallDialog = CallDialog.newInstance(object : CallDialog.CallListener {
            override fun call() {
                dialPhone(phoneNumber)
            }

            override fun contact() {
                openInquiry()
            }

            override fun cancel() {

            }
        })

        dialog.show(supportFragmentManager, "CallDialog")
    }

    // Partner sellers get a choice between calling and contacting support
    private fun handlePhoneClick() {
        // The number is read back from the phone TextView, which renderSellerInfo fills with the
        // decrypted phone. If the seller is not loaded, the number is dialed directly.
        val phoneNumber = binding.tvSellerPhone.text.toString()
        val seller = viewModel.seller.value
        if (seller != null && seller.serviceType == ServiceType.Partner.id) {
            showCallDialog(phoneNumber)
        } else {
            dialPhone(phoneNumber)
        }
    }

    companion object {
        private const val ARG_SELLER_ID = "arg_seller_id"
        private const val ARG_IS_CHANGE_BRANCH = "arg_is_change_branch"
        /**
         * Writes the two extras that the viewModel factory reads back. isChangeBranch defaults to
         * false.
         */
        fun start(
            context: Context,
            sellerId: Int,
            isChangeBranch: Boolean = false,
        ) {
            val intent = Intent(context, SellerActivity::class.java)
            intent.putExtra(ARG_SELLER_ID, sellerId)
            intent.putExtra(ARG_IS_CHANGE_BRANCH, isChangeBranch)
            context.startActivity(intent)
        }

    }

    private fun TabLayout.selectTabDelayed(
        position: Int
    ) {
        // Runs 30 ms later on the main looper, after the current tab changes have returned. If the
        // position has no tab, nothing is selected, but the scroll position is still moved.
        Handler(Looper.getMainLooper()).postDelayed({
            val tab = getTabAt(position)
            tab?.select()
            setScrollPosition(position, 0f, true)
        }, 30)
    }

    /**
     * Returns the same page label that is passed to the filter dialog as its pageType.
     */
    override fun getPageType2(): String {
        return "판매처 페이지"
    }
}
