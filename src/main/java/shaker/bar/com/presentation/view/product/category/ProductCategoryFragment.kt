/*
 * Shows a paged grid of products for a category, with filter chips, a sold-out toggle, an order
 * dialog and an empty view. Three view models cooperate: the category model holds the page number,
 * loading state and product stream; the filter model holds the selections; an activity-scoped
 * model carries tab moves and filter resets from the host activity. Each filter emission resets
 * the page to 1, pushes the filter query into the category model and fetches. Each product
 * emission feeds the adapter. Scrolling to the last item fetches the next page. Instances must
 * come from newInstance, since the view model factories read the fragment's arguments.
 */
package shaker.bar.com.presentation.view.product.category

import analytics3.ProductListAdapter as ProductAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.error.HomeSection
import app.util.processError
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.product.viewholder.ItemViewHolder
import app.ui.binding.ProductListBinding3 as ProductCategoryBinding
import event.BusEvent.PaymentEvent
import javax.inject.Inject
import product.category.ProductCategoryFragmentViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import shaker.bar.com.R
import shaker.bar.com.domain.model.filter.FilterNew
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.base.BaseFragment as BaseBindingFragment
import shaker.bar.com.presentation.dialog.CheckItemHandler as BottomSheetDialogInterface
import shaker.bar.com.presentation.dialog.ItemListSheet as OrderDialog
import shaker.bar.com.presentation.feature.filter.FilterNewDialog
import shaker.bar.com.presentation.feature.filter.FilterNewViewModel
import shaker.bar.com.presentation.feature.filter.FilterView
import shaker.bar.com.presentation.support.EventBus
import shaker.bar.com.presentation.support.extension.anchorSmoothScrollToPosition
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity

/**
 * 카테고리별 제품 리스트 Fragment
 */
@AndroidEntryPoint
class ProductCategoryFragment :
    BaseBindingFragment<ProductCategoryBinding>(R.layout.fragment_product_category) {

    /**
     * Argument keys written by newInstance and read back by the view model factories below.
     */
    companion object {
        private const val ARG_CATEGORY_IDS = "ARG_CATEGORY_IDS"
        private const val ARG_CATEGORY_NAME = "ARG_CATEGORY_NAME"
        private const val ARG_TAG_ID = "ARG_TAG_ID"
        private const val ARG_CATEGORY_TYPE = "ARG_CATEGORY_TYPE"

        /**
         * With no tag id an empty string is stored; with no category type the category section is
         * stored.
         */
        fun newInstance(
            categoryIds: List<Int>,
            categoryName: String,
            tagId: String = "",
            categoryType: HomeSection = HomeSection.CategorySection
        ) = ProductCategoryFragment().apply {
            arguments = Bundle().apply {
                // A copy is made because the bundle API only accepts an ArrayList.
                putIntegerArrayList(ARG_CATEGORY_IDS, ArrayList(categoryIds))
                putString(ARG_CATEGORY_NAME, categoryName)
                putString(ARG_TAG_ID, tagId)
                putParcelable(ARG_CATEGORY_TYPE, categoryType)
            }
        }
    }

    @Inject
    lateinit var assistFactory: ProductCategoryFragmentViewModel.AssistFactory

    @Inject
    lateinit var filterViewModelAssistFactory: FilterNewViewModel.AssistFactory

    /**
     * Scoped to this fragment and built from the full id list, the category name and a fixed page
     * label; missing ids fall back to an empty list.
     */
    private val filterViewModel: FilterNewViewModel by viewModels {
        FilterNewViewModel.Factory(
            filterViewModelAssistFactory,
            requireArguments().getIntegerArrayList(ARG_CATEGORY_IDS) ?: arrayListOf(),
            requireArguments().getString(ARG_CATEGORY_NAME, ""),
            "카테고리 페이지"
        )
    }

    /**
     * Only the first category id reaches this model, e.g. ids [12, 34] give 12; an absent or empty
     * list gives -1.
     */
    private val categoryViewModel: ProductCategoryFragmentViewModel by viewModels {
        ProductCategoryFragmentViewModel.Factory(
            assistFactory,
            requireArguments().getString(ARG_TAG_ID, ""),
            requireArguments().getIntegerArrayList(ARG_CATEGORY_IDS)?.firstOrNull() ?: -1,
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(ARG_CATEGORY_TYPE) ?: HomeSection.CategorySection
        )
    }

    /**
     * Shared with the host activity, which supplies moveTab and the resetPageFilter stream.
     */
    private val activityViewModel: ProductCategoryActivityViewModel by activityViewModels()

    // products adapter
    private val productAdapter: ProductAdapter by lazy {
        ProductAdapter(object : ItemViewHolder.OnItemClickListener {
            override fun onItemClick(item: Item) {
                moveProductPage(item)
            }
        })
    }

    /**
     * Reassigned each time the order dialog is shown, so the callback dismisses the latest dialog.
     */
    private lateinit var orderDialog: OrderDialog

    override fun getPageName(): String? = null

    // Stands where Hilt's generated base would inject the fields above.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before either view model is first used, because their factory lambdas read
        // these lateinit factories and would throw if injection had not happened.
        EntryPoints.get(FragmentComponentManager(this).generatedComponent(), ProductCategoryFragmentInjector::class.java)
            .injectProductCategoryFragment(this)
    }

    /**
     * Observers start last, so the adapter and listeners are attached before the first emissions
     * arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        setViewClickListener()
        setViewModelObserver()
    }

    fun setView() {
        // Lets the layout's data binding expressions on vm follow this fragment's lifecycle.
        binding.lifecycleOwner = this@ProductCategoryFragment
        binding.vm = categoryViewModel
        binding.adapter = productAdapter

        binding.layoutSwipeRefresh.setOnRefreshListener {
            refreshProducts()
        }

        binding.rvProduct.addOnScrollListener(createScrollListener())
        binding.viewFilter.addOnFilterListener(createFilterViewListener())
    }

    fun setViewClickListener() {
        binding.emptyView.btnAction.setOnSingleClickListener {
            // onEmptyViewAction is a suspend function, so it runs in the fragment's lifecycle
            // scope.
            lifecycleScope.launch {
                onEmptyViewAction()
            }
        }

        binding.btnOrder.setOnSingleClickListener {
            showOrderDialog()
        }

        binding.btnSoldOutFilter.setOnSingleClickListener {
            // The new state is the opposite of the checkbox's current selection; the checkbox
            // itself is updated by the filter observer.
            val soldoutSelected = !binding.btnSoldOutCheck.isSelected
            filterViewModel.setSoldoutFilter(soldoutSelected, true)
        }

        binding.btnTop.setOnSingleClickListener {
            scrollToTop()
        }
    }

    private fun scrollToTop() {
        binding.layoutAppBar.setExpanded(true)
        binding.rvProduct.anchorSmoothScrollToPosition(0, 3)
    }

    /**
     * With an active filter query the activity moves to tab 0; with none, a PaymentEvent is posted
     * and the activity finishes.
     */
    private suspend fun onEmptyViewAction() {
        if (filterViewModel.getFilterQuery().isNotEmpty()) {
            activityViewModel.moveTab(0)
        } else {
            EventBus.post(PaymentEvent)
            requireActivity().finish()
        }
    }

    private fun createFilterViewListener(): FilterView.FilterListener {
        return object : FilterView.FilterListener {
            override fun removeSelectedItem(selection: FilterNew.Selection) {
                filterViewModel.removeSelectedItem(selection, true)
            }

            override fun resetFilters() {
                filterViewModel.resetFilters(true)
            }

            override fun showFilterDialog(menuName: String) {
                filterViewModel.sendFilterButtonClickEvent(menuName)
                FilterNewDialog.newInstance(menuName)
                    .show(childFragmentManager, "NewFilterDialog")
            }
        }
    }

    private fun createScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The top button shows whenever the list is scrolled down at all and hides at
                // offset 0.
                binding.btnTop.visibility =
                    if (recyclerView.computeVerticalScrollOffset() > 0) View.VISIBLE else View.GONE
                loadMoreIfNeeded(recyclerView, dy)
            }

            private fun loadMoreIfNeeded(
                recyclerView: RecyclerView,
                dy: Int
            ) {
                // 아래 방향으로 스크롤할때만 추가 fetch
                if (dy > 0) {
                    // The cast assumes the RecyclerView uses a GridLayoutManager; any other
                    // manager throws here.
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    val totalItemCount = productAdapter.itemCount
                    val isNotLastPage = categoryViewModel.page != null
                    val isNotLoading = !categoryViewModel.isLoading.value

                    // Fetches only when the last adapter item is visible, e.g. 20 items with
                    // position 19 visible. An empty list gives -1 and is skipped. A null page
                    // means no further pages. A running load blocks a second request.
                    if (lastVisibleItem >= 0 && lastVisibleItem == totalItemCount - 1 && isNotLastPage && isNotLoading) {
                        categoryViewModel.fetchProducts()
                    }
                }
            }
        }
    }

    private fun refreshProducts() {
        // Page 1 makes the next product emission scroll to the top and pass true to the adapter.
        categoryViewModel.page = 1
        categoryViewModel.fetchProducts()
        // The spinner is cleared at once rather than when the fetch completes.
        binding.layoutSwipeRefresh.isRefreshing = false
    }

    private fun showOrderDialog() {
        // Choosing an entry dismisses the dialog and then sends the chosen id to the category
        // model.
        orderDialog = OrderDialog.newInstance(categoryViewModel.orderItems, true, object : BottomSheetDialogInterface {
            override fun getCheckItemId(id: String) {
                orderDialog.dismiss()
                categoryViewModel.clickOrder(id)
            }

        })
        orderDialog.show(childFragmentManager, "TAG")
    }

    private fun setViewModelObserver() {
        // error
        repeatOnCreated {
            categoryViewModel.error.collectLatest {
                // Each error is handed to the activity-level error handler.
                requireActivity().processError(it)
            }
        }

        // products
        repeatOnCreated {
            categoryViewModel.productsState.collectLatest {
                // The page value is read when the emission arrives; only for page 1 does the list
                // jump to the top and the adapter get true.
                if (categoryViewModel.page == 1) scrollToTop()
                // Only Item elements of the emitted list reach the adapter; other element types
                // are dropped.
                productAdapter.addItem(it.filterIsInstance<Item>(), categoryViewModel.page == 1)
                // Exactly one of the list and the empty view is visible, e.g. 0 items shows only
                // the empty view.
                binding.rvProduct.isVisible = productAdapter.itemCount > 0
                binding.emptyView.container.isVisible = productAdapter.itemCount == 0
                binding.emptyView.tvMessage.text = categoryViewModel.emptyViewMessage
                binding.emptyView.btnAction.text = categoryViewModel.emptyViewButtonText
                // The button is always shown; what it does is decided in onEmptyViewAction.
                binding.emptyView.btnAction.isVisible = true
            }
        }

        // filters
        repeatOnCreated {
            filterViewModel.filterView.collectLatest {
                // The saved sold-out state drives both the filter bar and the sold-out checkbox,
                // so the two stay in step.
                val savedSoldoutFilter = filterViewModel.savedSoldoutFilter
                binding.viewFilter.setFilters(it, savedSoldoutFilter)
                binding.btnSoldOutCheck.isSelected = savedSoldoutFilter.isChecked
                // Any filter change restarts from the first page with the new query.
                categoryViewModel.page = 1
                categoryViewModel.setFilterQueryMap(filterViewModel.getFilterQuery())
                categoryViewModel.fetchProducts()
            }
        }

        // filter reset
        repeatOnCreated {
            activityViewModel.resetPageFilter.collectLatest {
                // Only pages whose category ids contain the emitted id reset their filters; other
                // category pages ignore it.
                if (filterViewModel.categoryIds.contains(it)) filterViewModel.resetFilters(true)
            }
        }
    }

    fun moveProductPage(item: Item) {
        // Opens the detail web view with the item's id and seller id.
        ProductDetailWebViewActivity.start(requireActivity(), item.id, item.sellerId)
    }
}

/**
 * Exposes member injection in the fragment component; onAttach calls it to fill the injected
 * fields.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface ProductCategoryFragmentInjector {
    fun injectProductCategoryFragment(fragment: ProductCategoryFragment)
}
