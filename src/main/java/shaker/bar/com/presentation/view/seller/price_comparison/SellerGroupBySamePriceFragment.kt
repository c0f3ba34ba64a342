/*
 * Shows a bottom sheet that lists the sellers offering an item at the same price, loaded page by
 * page from an activity-scoped view model. Callers pass their data through newInstance, which
 * stores it in companion fields that onViewCreated reads to set up the adapter and start the first
 * load. Each state the view model emits is turned into adapter rows by ItemSellersCollector, and
 * reaching the list's end asks for the next page. Changes to the sold-out filter go both to the
 * view model and back to the caller's callback.
 */
package shaker.bar.com.presentation.view.seller.price_comparison

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.domain.model.BaseBottomSheetDialog
import app.domain.model.Resource
import app.ui.binding.ProgressListBinding
import app.ui.state.Page
import app.util.dp
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import renleria.SpacingItemDecoration
import itemseller.ItemSeller
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.R
import shaker.bar.com.domain.model.location.Location
import shaker.bar.com.presentation.view.seller.detail.SellerActivity
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity

class SellerGroupBySamePriceFragment : BaseBottomSheetDialog<ProgressListBinding>(R.layout.progress_list, 3) {
    // Arguments are held statically and read back in onViewCreated
    companion object {
        /**
         * Companion fields are shared by every instance, so a later newInstance call overwrites
         * the values any open sheet reads.
         */
        lateinit var itemSeller: ItemSeller
        lateinit var currentTab: SellerPriceComparisonViewModel.ServiceTab
        lateinit var onSoldOutChangeListener: (Boolean) -> Unit
        var includeSoldOut = false
        lateinit var location: Location
        // False in a new process, where a sheet the system restores finds none of these set.
        val argumentsSet get() = ::itemSeller.isInitialized
        fun newInstance(
            itemSeller: ItemSeller, currentTab: SellerPriceComparisonViewModel.ServiceTab, includeSoldOut: Boolean,
            location: Location, onSoldOutChangeListener: (Boolean) -> Unit
        ): SellerGroupBySamePriceFragment {
            this@Companion.itemSeller = itemSeller
            this@Companion.currentTab = currentTab
            this@Companion.includeSoldOut = includeSoldOut
            this@Companion.location = location
            this@Companion.onSoldOutChangeListener = onSoldOutChangeListener
            return SellerGroupBySamePriceFragment()
        }
    }

    /**
     * Scoped to the activity, so the sheet shares this view model with the activity and it
     * outlives a recreated sheet.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[SellerGroupBySamePriceViewModel::class.java]
    }

    private val adapter by lazy {
        PriceComparisonAdapter(itemClickListener, true)
    }

    /**
     * The getter builds a new listener on each read, but it is read only once, when the lazy
     * adapter is created.
     */
    private val itemClickListener
        get() = object : PriceComparisonAdapter.AdapterListener {
            override fun onItemClick(itemSeller: ItemSeller) {
                ProductDetailWebViewActivity.start(binding.root.context, itemSeller.item.id, itemSeller.seller.id)
            }

            override fun showSamePriceDialog(itemSeller: ItemSeller) {
            }

            override fun onSellerNameClick(itemSeller: ItemSeller) {
                SellerActivity.start(binding.root.context, itemSeller.seller.id)
            }

            override fun showOrderDialog() {
            }

            // The filter is applied to this sheet's view model and also reported so the caller can
            // keep its own copy of the flag in step.
            override fun onSoldOutFilterChecked(includeSoldOut: Boolean) {
                viewModel.setIncludeSoldOut(includeSoldOut)
                onSoldOutChangeListener.invoke(includeSoldOut)
            }

            override fun onSamePriceGroupChecked(checked: Boolean) {
            }
        }

    private fun setView() {
        adapter.setLocation(location)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(0.dp, 8.dp, 40.dp))
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The cast needs the list to use a LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Despite the variable name, this is the last partly visible position. This check
                // runs only when the scroll state changes, not on every scrolled pixel.
                val lastCompleteVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // With 5 rows, this is 4, so a load starts once row 4 shows. With no rows, it is
                // -1, which the position >= 0 check keeps from matching.
                val itemTotalCount = adapter.itemCount - 1
                // Fetch the next page once the last item is shown and no load is in progress
                if (lastCompleteVisibleItemPosition >= 0 && lastCompleteVisibleItemPosition == itemTotalCount &&
                    viewModel.itemSellersState.value !is Resource.Loading &&
                    viewModel.nextPage != null
                ) {
                    viewModel.fetchItemSellers()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy restored after the process was killed has lost its arguments, so it closes; after
        // a rotation they are still set and the sheet stays.
        if (!argumentsSet) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        setViewModelObserver()
        // Old rows are cleared so a recreated view starts empty. The title shows the count from
        // the passed item until the first page supplies its own count.
        adapter.clear()
        binding.tvTitle.text = String.format("같은 가격 %,d건", itemSeller.sellerCount)
        // Called after the observer is set up, so the sheet renders the states this call produces.
        viewModel.init(itemSeller, currentTab, includeSoldOut)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the caller's callback unless the sheet is only being recreated for a configuration change.
        if (activity?.isChangingConfigurations != true) {
            onSoldOutChangeListener = {}
        }
    }

    private fun setViewModelObserver() {
        repeatOnCreated {
            viewModel.itemSellersState.collect(ItemSellersCollector(this@SellerGroupBySamePriceFragment))
        }
    }

    private class ItemSellersCollector(private val fragment: SellerGroupBySamePriceFragment) : FlowCollector<Resource<Page<ItemSeller>>> {
        override suspend fun emit(value: Resource<Page<ItemSeller>>) {
            when (value) {
                is Resource.Success -> {
                    val commonProducts = mutableListOf<Any>()
                    commonProducts.addAll(value.data.results)
                    fragment.binding.tvTitle.text =
                        String.format("같은 가격 %,d건", value.data.count)
                    // A page with no previous link is the first page, so it replaces the whole
                    // list. Later pages are appended after the rows already shown.
                    if (value.data.previous == null) {
                        commonProducts.add(0, fragment.viewModel.header)
                        if (value.data.results.isEmpty()) {
                            // On an empty first page, the list shows the header followed by a
                            // single message row.
                            commonProducts.add("구매 가능한 판매처가 없어요.")
                        }
                        fragment.adapter.setItem(commonProducts)
                    } else {
                        fragment.adapter.addItem(commonProducts)
                    }
                    fragment.binding.progress.visibility = View.GONE
                }
                else -> {
                    // Every state other than Success, such as Loading or a failure, only shows the
                    // progress indicator and keeps the rows already shown.
                    fragment.binding.progress.visibility = View.VISIBLE
                }
            }
        }
    }
}
