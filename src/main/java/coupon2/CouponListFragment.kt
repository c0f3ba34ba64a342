package coupon2

import android.os.Bundle
import android.view.View
import app.ui.binding.CouponListBinding
import shaker.bar.com.R
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import shaker.bar.com.presentation.support.constant.CouponType
import app.domain.model.Resource
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.presentation.view.coupon.my.MyCouponViewModel
import shaker.bar.com.presentation.view.coupon.product.CouponAvailableProductListActivity
import shaker.bar.com.presentation.view.main.MainActivity

/**
 * Subclasses fix the type so each one has the no-arg constructor that the default fragment
 * instantiation needs when the fragment is recreated.
 */
open class CouponListFragment(private val couponType: CouponType) : BaseFragment<CouponListBinding>(R.layout.fragment_coupon_list) {

    private val viewModel: MyCouponViewModel by viewModels()

    // The coupon view model comes from Hilt through the host activity's component.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    private val adapter: CouponAdapter by lazy {
        CouponAdapter(adapterClickListener = {
            // 사용가능한 쿠폰 상품 리스트 Activity 이동
            CouponAvailableProductListActivity.start(
                binding.root.context,
                it.coupon.id
            )
        })
    }

    // ------------------------------
    // overrides
    // ------------------------------

    override val title: String?
        get() = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setViewClickListener()
        setViewModelObserver()
        setView()

        // Runs on every view creation, so returning to this fragment reloads the list.
        viewModel.fetchMyCoupons(couponType.value)
    }

    // ------------------------------
    // view
    // ------------------------------

    fun setView() {
        binding.rvCoupon.adapter = adapter

        binding.rvCoupon.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // 스크롤이 끝에 도달했는지 확인
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Returns -1 when nothing is shown; the >= 0 check below stops an empty list
                // (itemCount - 1 = -1) from counting as the end.
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // Index of the last item, e.g. 10 items give 9.
                val itemTotalCount = adapter.itemCount - 1

                // 로딩 중이 아니고 다음 페이지가 있는 상태로 마지막 항목에 도달한 경우 새로운 데이터 로드
                if (lastVisibleItemPosition >= 0 && lastVisibleItemPosition == itemTotalCount) {
                    // onScrolled fires many times per gesture, so skip while a load runs or when
                    // no next page exists to avoid duplicate requests.
                    if (viewModel.couponsState.value !is Resource.Loading && viewModel.nextPage != null) {
                        // 새로운 데이터 로드
                        viewModel.fetchMyCoupons(couponType.value)
                    }
                }
            }
        })
    }

    // ------------------------------
    // view listener
    // ------------------------------

    fun setViewClickListener() {
        binding.btnEmptyAction.setOnSingleClickListener {
            // MainActivity 로 전환 > 홈 탭으로 이동
            MainActivity.returnToMain(requireActivity(), MainActivity.ARG_TAB_HOME)
            // 쿠폰함 Activity 종료
            requireActivity().finish()
        }
    }

    // ------------------------------
    // view model
    // ------------------------------

    fun setViewModelObserver() {
        // Reloads only when a result under this tab's "resultKey<type>" reports isRegisterComplete
        // true; a missing key counts as false. Each tab has its own key, as the fragment manager
        // keeps one listener per key.
        setFragmentResultListener("resultKey${couponType.value}") { _, bundle ->
            val isRegisterComplete = bundle.getBoolean("isRegisterComplete", false)

            if (isRegisterComplete) {
                viewModel.fetchMyCoupons(couponType.value)
            }
        }

        repeatOnCreated {
            // collectLatest cancels handling of an older state if a newer one arrives first.
            viewModel.couponsState.collectLatest { resource ->

                when (resource) {
                    is Resource.Success -> {
                        // 빈 리스트 라벨 텍스트 결정 (타입에 따라 다름)
                        val emptyLabelText = if (couponType == CouponType.CART) {
                            "사용 가능한 장바구니 쿠폰이 없습니다."
                        } else {
                            "사용 가능한 상품 쿠폰이 없습니다."
                        }

                        // 빈 리스트 UI 적용
                        binding.tvEmptyLabel.text = emptyLabelText
                        // The label text is set on every success, but only an empty list makes it
                        // visible.
                        binding.layoutEmpty.visibility = if (resource.data.isEmpty()) View.VISIBLE else View.GONE

                        // 리스트의 첫 번째 항목으로 스크롤
                        binding.rvCoupon.scrollToPosition(0)

                        // 쿠폰 리스트 적용
                        adapter.setItems(resource.data)

                        // 프로그레스 바 숨김
                        binding.progress.visibility = View.GONE
                    }

                    is Resource.Loading -> {
                        // 프로그레스 바 표시
                        binding.progress.visibility = View.VISIBLE
                    }

                    else -> {
                        // 프로그레스 바 숨김
                        binding.progress.visibility = View.GONE
                    }
                }
            }
        }

    }

    // ------------------------------
    // Fragment
    // ------------------------------

    class ProductCouponListFragment : CouponListFragment(CouponType.PRODUCT)
    /**
     * These subclasses are the ones CouponFragmentFactory builds.
     */
    class CartCouponListFragment : CouponListFragment(CouponType.CART)
}
