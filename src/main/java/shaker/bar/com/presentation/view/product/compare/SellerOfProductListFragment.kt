/*
 * Shows the sellers offering the product being compared in a paged list, and routes taps to the
 * seller, product-detail, order-pick and home screens. The activity-scoped ProductCompareViewModel
 * supplies the current item, seller and gift flag, and receives the total count and the map
 * toggle. The fragment-scoped SellerOfProductCompareViewModel holds the ids, order items, errors
 * and the selected seller. onViewCreated binds the view and sets the ids, then starts the
 * collectors and click listeners, and calls init last so the ids and gift flag are in place before
 * loading.
 */
package shaker.bar.com.presentation.view.product.compare

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import databinding.FragmentSellerOfProductListBinding
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import androidx.databinding.ViewDataBinding
import shaker.bar.com.presentation.dialog.CheckItemHandler as BottomSheetDialogInterface
import shaker.bar.com.presentation.dialog.ItemListSheet as OrderDialog
import shaker.bar.com.presentation.view.search.InjectingBindingFragment
import shaker.bar.com.presentation.support.extension.addLoadStateListener
import shaker.bar.com.presentation.support.extension.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.view.main.MainActivity
import shaker.bar.com.presentation.view.product.detail.ProductDetailActivity
import shaker.bar.com.presentation.view.seller.detail.SellerActivity

class SellerOfProductListFragment :
    BaseBindingFragment<FragmentSellerOfProductListBinding>(
        R.layout.fragment_seller_of_product_list
    ) {

    private lateinit var orderDialog: OrderDialog
    /**
     * Scoped to the host activity, so the count and the map switch set here are visible beyond
     * this fragment.
     */
    private val productCompareViewModel by activityViewModels<ProductCompareViewModel>()
    private val sellerCompareViewModel by viewModels<SellerOfProductCompareViewModel>()

    /**
     * Built lazily on first access in setView; its listener calls requireActivity only when a row
     * is tapped.
     */
    private val sellerAdapter: SellerOfProductListPagingAdapter by lazy {
        SellerOfProductListPagingAdapter(
            createPagingListener()
        )
    }

    override fun getScreenTitle(): String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setView()
        setViewModelObserver()
        setViewClickListener()

        initViewModel()
    }

    private fun initViewModel() {
        // The gift flag is forwarded only when true; false leaves whatever the seller view model
        // already holds.
        if (productCompareViewModel.isGift) {
            sellerCompareViewModel.setGift(true)
        }
        sellerCompareViewModel.init()
    }

    /**
     * A new sheet is built on each tap from the current orderItems; picking an entry dismisses it
     * and reloads sellers for that item id.
     */
    private fun showOrderDialog() {
        orderDialog = OrderDialog.newInstance(
            sellerCompareViewModel.orderItems,
            true,
            object : BottomSheetDialogInterface {
                override fun getCheckItemId(id: String) {
                    orderDialog.dismiss()
                    sellerCompareViewModel.fetchItemSellers(id)
                }
            })
        orderDialog.show(childFragmentManager, "TAG")
    }

    private fun setView() {
        // The adapter's load states switch between the progress indicator, the list and the empty
        // view.
        sellerAdapter.addLoadStateListener(binding.progress, binding.rvSeller, binding.emptyView.container)
        val item = productCompareViewModel.currentItem
        // A missing current item or seller falls back to id 0.
        sellerCompareViewModel.setItemId(item?.id ?: 0)
        val seller = productCompareViewModel.currentSeller
        sellerCompareViewModel.setSellerId(seller?.id ?: 0)
        binding.apply {
            // Lets the layout's bound observables follow the view's lifecycle rather than the
            // fragment's.
            lifecycleOwner = viewLifecycleOwner
            vm = sellerCompareViewModel
            adapter = sellerAdapter
        }
    }

    private fun setViewClickListener() {
        with(binding) {
            // The service type label and the arrow both forward to the seller name, so one handler
            // opens the seller page, and nothing happens while no seller value is set.
            seller.tvServiceType.setOnSingleClickListener {
                binding.seller.tvSellerName.performClick()
            }
            seller.imgSellerArrow.setOnSingleClickListener {
                binding.seller.tvSellerName.performClick()
            }
            seller.tvSellerName.setOnSingleClickListener {
                sellerCompareViewModel.seller.value?.let {
                    SellerActivity.start(requireActivity(), it.id)
                }
            }
            emptyView.btnAction.setOnSingleClickListener {
                MainActivity.returnToMain(requireActivity(), MainActivity.ARG_TAB_HOME)
            }
            btnMap.setOnSingleClickListener {
                productCompareViewModel.switch()
            }
            btnOrder.setOnSingleClickListener {
                showOrderDialog()
            }
        }
    }

    private fun setViewModelObserver() {
        // Each flow gets its own block because collectLatest suspends while collecting, so a
        // second collect in the same block would not start.
        repeatOnCreated {
            sellerCompareViewModel.error.collectLatest {
                requireActivity().processError(it)
            }
        }
        repeatOnCreated {
            // Copies the count into the activity-scoped view model.
            sellerCompareViewModel.totalCount.collectLatest {
                productCompareViewModel.setTotalCount(it)
            }
        }
    }

    private fun createPagingListener() = object : SellerOfProductListPagingAdapter.AdapterListener {
        override fun moveItemDetailPage(item: Item, seller: Seller) {
            ProductDetailActivity.startWithSeller(
                requireActivity(),
                item.id,
                seller.id
            )
        }

        override fun moveSellerPage(seller: Seller) {
            SellerActivity.start(requireActivity(), seller.id)
        }

        // Opens a dialog for sellers at the same price, passing the count and the current order.
        override fun showSamePriceSellers(price: Int, sellerMoreCount: Int) {
            SellerOfProductCompareDialog.newInstance(
                price,
                sellerMoreCount,
                sellerCompareViewModel.getCurrentOrder()
            ).show(parentFragmentManager, "SellerItemPriceDialog")
        }
    }

    companion object {
        fun newInstance(): SellerOfProductListFragment = SellerOfProductListFragment()
    }
}

/** Stands where Hilt's generated fragment base would: component, Hilt view models and the inflated binding. */
abstract class BaseBindingFragment<T : ViewDataBinding>(layoutResId: Int) : InjectingBindingFragment(layoutResId) {
    /**
     * The cast is unchecked; it holds only when the layout given to the constructor inflates to a
     * binding of type T.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: T get() = requireBinding() as T

    /**
     * Returning null, as this fragment does, supplies no screen title.
     */
    abstract fun getScreenTitle(): String?

    override fun inject(component: Any) {}
}
