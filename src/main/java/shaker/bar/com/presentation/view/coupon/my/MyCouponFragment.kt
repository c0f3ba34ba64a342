/*
 * Shows the user's coupons of one coupon type as a paged list, with an empty-state action and a
 * progress indicator. The view model's couponsState drives the screen: the observer puts each
 * Success list into the adapter and toggles the empty layout and progress bar. onViewCreated and
 * the scroll listener both request pages through fetchMyCoupons, and the scroll listener also
 * reads the same state.
 */
package shaker.bar.com.presentation.view.coupon.my

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.collectLatest
import app.ui.binding.CouponListBinding as FragmentMyCouponBinding
import shaker.bar.com.R
import shaker.bar.com.presentation.support.constant.CouponType
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.view.coupon.product.CouponAvailableProductListActivity
import shaker.bar.com.presentation.view.main.MainActivity
import app.domain.model.Resource

open class MyCouponFragment(
    private val couponType: CouponType
) : BaseCouponFragment<FragmentMyCouponBinding>(R.layout.fragment_my_coupon) {

    private val viewModel: MyCouponViewModel by viewModels()
    private val adapter: MyCouponAdapter by lazy {
        // Tapping a coupon opens the available-product list for that coupon's id.
        MyCouponAdapter(onClickCoupon = {
            CouponAvailableProductListActivity.start(binding.root.context, it.coupon.id)
        })
    }

    override fun getTitle(): String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewClickListener()
        setViewModelObserver()
        setView()
        // The view model can outlive the view, so a recreated view that already has a Success list
        // shows it without fetching page one again.
        if (viewModel.couponsState.value !is Resource.Success) {
            viewModel.fetchMyCoupons(couponType.value)
        }
    }

    fun setView() {
        binding.rvCoupon.adapter = adapter
        binding.rvCoupon.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The cast throws if rvCoupon is given any other layout manager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // This is the last adapter index: with 10 items it is 9, so a page loads once
                // position 9 is the last visible. With no items it is -1, which is why
                // lastVisibleItem must be at least 0.
                val totalItemCount = adapter.itemCount - 1

                // Load the next page once the last item is visible and nothing is loading
                if (lastVisibleItem >= 0 && lastVisibleItem == totalItemCount &&
                    viewModel.couponsState.value !is Resource.Loading && viewModel.nextPage != null
                ) {
                    viewModel.fetchMyCoupons(couponType.value)
                }
            }
        })
    }

    fun setViewClickListener() {
        binding.btnEmptyAction.setOnSingleClickListener {
            MainActivity.startMoveTabAndAction(
                requireActivity(),
                "ARG_TAB_HOME"
            )
            // The current activity is finished after starting the home tab, so back does not
            // return here.
            requireActivity().finish()
        }
    }

    fun setViewModelObserver() {
        repeatOnCreated {
            viewModel.couponsState.collectLatest { state ->
                if (state is Resource.Success) {
                    binding.tvEmptyLabel.text =
                        if (couponType == CouponType.CART) "사용 가능한 장바구니 쿠폰이 없습니다." else "사용 가능한 상품 쿠폰이 없습니다."
                    // The empty layout changes only on Success. Loading and other states keep its
                    // previous visibility.
                    binding.layoutEmpty.isVisible = state.data.isEmpty()
                    adapter.setItems(state.data)
                    binding.progress.isGone = true
                } else if (state is Resource.Loading) {
                    binding.progress.isVisible = true
                } else {
                    // Any state other than Success or Loading only hides the progress bar. The
                    // list keeps its last items.
                    binding.progress.isGone = true
                }
            }
        }
    }

    /**
     * These subclasses fix the coupon type and need no constructor arguments.
     */
    class CartCouponFragment : MyCouponFragment(
        couponType = CouponType.CART
    )

    class ProductCouponFragment : MyCouponFragment(
        couponType = CouponType.PRODUCT
    )
}
