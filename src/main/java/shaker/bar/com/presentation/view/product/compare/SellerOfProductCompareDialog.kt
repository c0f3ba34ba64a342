/*
 * Shows a bottom sheet with a paged list of sellers for the product currently selected on the
 * compare screen, using the price and ordering passed to newInstance. The price, extra-seller
 * count and ordering travel in the arguments bundle and are read back in onCreate, which runs
 * before onViewCreated uses them. Item id, seller id and the gift flag are copied from the
 * activity-scoped ProductCompareViewModel into SellerOfProductCompareViewModel, and only after
 * that is fetchItemSellers called. Row taps open the product detail or seller screens through the
 * adapter listener.
 */
package shaker.bar.com.presentation.view.product.compare

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import databinding.DialogSellerOfProductCompareBinding
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.extension.addLoadStateListener
import shaker.bar.com.presentation.support.extension.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.view.product.detail.ProductDetailActivity
import shaker.bar.com.presentation.view.seller.detail.SellerActivity
import app.domain.model.BaseBottomSheetDialog as BaseBindingDialog

class SellerOfProductCompareDialog :
    BaseBindingDialog<DialogSellerOfProductCompareBinding>(
        R.layout.dialog_seller_of_product_compare
    ) {

    /**
     * Scoped to the host activity, so this is the same instance the compare screen holds. Because
     * it calls requireActivity, it must not be read before the dialog is attached.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            ProductCompareViewModel::class.java
        )
    }

    /**
     * Also activity-scoped, so its item, seller and gift settings outlive this dialog and are
     * shared with anything else in the activity that asks for it.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(SellerOfProductCompareViewModel::class.java)
    }

    private val sellerAdapter by lazy {
        SellerOfProductListPagingAdapter(
            createAdapterListener()
        )
    }

    private var price = 0
    private var ordering = ""
    private var moreCount = 0

    private fun createAdapterListener(): SellerOfProductListPagingAdapter.AdapterListener {
        return object : SellerOfProductListPagingAdapter.AdapterListener {

            override fun showSamePriceSellers(price: Int, sellerMoreCount: Int) {}

            override fun moveItemDetailPage(item: Item, seller: Seller) {
                ProductDetailActivity.startWithSeller(requireActivity(), item.id, seller.id)
            }

            override fun moveSellerPage(seller: Seller) {
                SellerActivity.start(requireActivity(), seller.id)
            }
        }
    }

    private fun setView() {
        sellerAdapter.addLoadStateListener(binding.progress, binding.rvSeller, binding.emptyView)
        binding.run {
            lifecycleOwner = viewLifecycleOwner

            adapter = sellerAdapter
            vm = viewModel
            // moreCount is copied into the binding only once here, which is correct only because
            // onCreate has already read it from the arguments.
            count = moreCount
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            this.price = it.getInt(ARG_PRICE, 0)
            this.moreCount = it.getInt(ARG_MORE_COUNT, 0)
            // A missing ordering key falls back to "distance". When arguments is null, all three
            // fields keep their initial values of 0, empty and 0.
            this.ordering = it.getString(ARG_ORDERING, "distance")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        setViewModelObserver()
        // Ids fall back to 0 when the compare screen has no current item or seller. These setters
        // run before fetchItemSellers, so the request is built from them.
        viewModel.setItemId(mainViewModel.currentItem?.id ?: 0)
        viewModel.setSellerId(mainViewModel.currentSeller?.id ?: 0)
        if (mainViewModel.isGift) viewModel.setGift(true)
        viewModel.fetchItemSellers(price = price, ordering = ordering)
    }

    fun setViewModelObserver() {
        repeatOnCreated {
            viewModel.error.collect { requireActivity().processError(it) }
        }
    }

    companion object {
        private const val ARG_PRICE = "ARG_PRICE"
        private const val ARG_MORE_COUNT = "ARG_MORE_COUNT"
        private const val ARG_ORDERING = "ARG_ORDERING"
        fun newInstance(
            price: Int,
            moreCount: Int,
            ordering: String
        ): SellerOfProductCompareDialog {
            // The values go into arguments rather than the constructor, so the framework can pass
            // them back to onCreate when it recreates the dialog.
            return SellerOfProductCompareDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PRICE, price)
                    putInt(ARG_MORE_COUNT, moreCount)
                    putString(ARG_ORDERING, ordering)
                }
            }
        }
    }

}
