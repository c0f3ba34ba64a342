/*
 * Shows the user's coupons as RecyclerView rows, each built from a CouponBinding and filled from a
 * MyCoupon. The adapter keeps its own list, which setItems replaces whole and clear empties, and
 * both redraw every row. Each holder's bind sets text, visibility and colour on the nested
 * coupon-info layout. Every colour is chosen by isCouponAvailable, so unavailable coupons show in
 * one grey. A per-holder adapter fills the horizontal service-type list, and a scroll listener
 * added after layout toggles its edge shadows.
 */
package coupon2

import analytics3.ServiceTypeAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.coupon.MyCoupon
import app.ui.binding.CouponBinding
import app.ui.binding.CouponInfoBinding
import app.util.changeTextColor
import app.util.setOnSingleClickListener
import shaker.bar.com.R

/**
 * adapterClickListener receives the row's MyCoupon when the product-page button is tapped, and it
 * is only invoked through setOnSingleClickListener.
 */
class CouponAdapter(val adapterClickListener: (MyCoupon) -> Unit) :
    RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {
    /**
     * Holds the adapter's own ArrayList, filled by addAll, so later changes to the caller's list
     * object do not change the rows.
     */
    private val items = ArrayList<MyCoupon>()

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Replaces the whole list and redraws every row, and an empty list leaves the adapter showing
     * nothing, as clear does.
     */
    fun setItems(items: List<MyCoupon>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * attachToParent is false because RecyclerView attaches the row itself, while passing parent
     * still lets layout params come from it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CouponViewHolder(
        CouponBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    inner class CouponViewHolder(val binding: CouponBinding) : RecyclerView.ViewHolder(binding.root) {
        // Created on the first bind and reused on every later bind of this holder, so each row
        // view keeps one tag adapter.
        private val serviceTypeAdapter by lazy(::createServiceTypeAdapter)
        private fun createServiceTypeAdapter() = ServiceTypeAdapter()
        // Keeps the last listener added to rvTag so the next call can remove it first, since a
        // recycled holder is bound many times and would otherwise pile up listeners.
        private var scrollListener: RecyclerView.OnScrollListener? = null

        // Sets every view on each call, including visibility in both directions, because a
        // recycled holder would otherwise keep a previous coupon's state.
        fun bind(item: MyCoupon) {
            val couponInfoBinding = binding.layoutCoupon
            val coupon = item.coupon
            //쿠폰 혜택
            couponInfoBinding.tvCouponValue.apply {
                text = coupon.discountText
                if (coupon.isCouponAvailable()) changeTextColor(
                    this,
                    R.color.color_2AB7BB
                ) else changeTextColor(
                    this,
                    R.color.color_A1ABB7
                )
            }
            //쿠폰 보유개수 (장)
            couponInfoBinding.tvCouponAvailableCount.apply {
                // The count is hidden when quantity is zero or less or the coupon is unavailable,
                // so quantity 3 on an available coupon shows "3장 보유".
                visibility = if (item.quantity > 0 && coupon.isCouponAvailable()) View.VISIBLE else View.GONE
                text = "${item.quantity}장 보유"
                if (coupon.isCouponAvailable()) changeTextColor(this, R.color.color_00AAD2) else changeTextColor(
                    this,
                    R.color.color_A1ABB7
                )
            }
            //쿠폰 이름
            couponInfoBinding.tvCouponTitle.apply {
                text = coupon.name
                if (coupon.isCouponAvailable()) changeTextColor(this, R.color.color_222324) else changeTextColor(
                    this,
                    R.color.color_A1ABB7
                )
            }
            //선착순 쿠폰 선착순 개수 정보
            couponInfoBinding.layoutFirstServedCouponInfo.visibility =
                if (coupon.usageAvailableQuantity != null) View.VISIBLE else View.GONE
            //선착순 쿠폰 선착순 개수 정보 :: 접두어
            couponInfoBinding.tvFirstServedCouponCountPrefix.apply {
                if (coupon.isCouponAvailable()) changeTextColor(this, R.color.color_00AAD2) else changeTextColor(
                    this,
                    R.color.color_A1ABB7
                )
            }
            //선착순 쿠폰 선착순 개수 정보 :: 선착순 잔여 개수 (00개)
            couponInfoBinding.tvFirstServedCouponCount.apply {
                // Text is set only when the quantity is non-null, and when it is null the whole
                // layout above is hidden. With a comma-grouping locale, 12345 is shown as
                // "12,345".
                coupon.usageAvailableQuantity?.let {
                    text = String.format("%,d", it)
                }
                if (coupon.isCouponAvailable()) changeTextColor(
                    this,
                    R.color.color_FF6767
                ) else changeTextColor(
                    this,
                    R.color.color_A1ABB7
                )
            }
            //선착순 쿠폰 선착순 개수 정보 :: 접미어
            couponInfoBinding.tvFirstServedCouponCountPostfix.apply {
                if (coupon.isCouponAvailable()) changeTextColor(this, R.color.color_00AAD2) else changeTextColor(
                    this,
                    R.color.color_A1ABB7
                )
            }
            //사용 가능 서비스 타입
            couponInfoBinding.rvTag.apply {
                visibility = if (coupon.usableServiceTypeList.isNotEmpty()) View.VISIBLE else View.GONE
                val adapter = serviceTypeAdapter
                adapter.setItems(coupon.usableServiceTypeList)
                setAdapter(adapter)
            }
            // Posted so the listener is added after the nested list's layout pass, and each bind
            // posts again, which swaps out the earlier listener.
            couponInfoBinding.rvTag.post { addScrollListener(couponInfoBinding) }
            //쿠폰 미니멈 프라이스
            couponInfoBinding.tvCouponMinimumPrice.apply {
                visibility = if (coupon.minimumPaymentAmount != null) View.VISIBLE else View.GONE
                text = coupon.minimumPaymentAmountText
                if (coupon.isCouponAvailable()) changeTextColor(this, R.color.color_5F7081) else changeTextColor(
                    this,
                    R.color.color_A1ABB7
                )
            }
            //최대 할인 금액
            couponInfoBinding.tvCouponMaximumSalePrice.apply {
                visibility = if (coupon.maximumDiscountValue != null) View.VISIBLE else View.GONE
                text = coupon.maximumDiscountValueText
                if (coupon.isCouponAvailable()) changeTextColor(this, R.color.color_5F7081) else changeTextColor(
                    this,
                    R.color.color_A1ABB7
                )
            }
            //쿠폰 사용 가능기
            couponInfoBinding.tvCouponUseDate.apply {
                val couponUseDateText = coupon.remainDateText
                text = couponUseDateText
                if (coupon.isCouponAvailable()) {
                    // If more than 7 days remain, the normal colour is used. At 7 or fewer,
                    // including 0 or less, the highlight colour is used, so 8 shows normal and 7
                    // shows highlight.
                    if (coupon.remainDay > 7) changeTextColor( //7일 보다 많은 경우
                        this,
                        R.color.color_5F7081
                    ) else changeTextColor(this, R.color.color_2AB7BB) //7일 이내인 경우
                } else
                    changeTextColor(this, R.color.color_A1ABB7)
            }
            //쿠폰 메모
            couponInfoBinding.tvCouponMemo.apply {
                visibility = if (coupon.memo.isNotEmpty()) View.VISIBLE else View.GONE
                text = coupon.memo
                if (coupon.isCouponAvailable()) changeTextColor(this, R.color.color_5F7081) else changeTextColor(
                    this,
                    R.color.color_A1ABB7
                )
            }
            //쿠폰 유의사항
            couponInfoBinding.layoutNotice.visibility =
                if (coupon.usableExceptionMessage != null) View.VISIBLE else View.GONE
            // Assigned even when null, which clears text left from an earlier binding.
            couponInfoBinding.tvNotice.text = coupon.usableExceptionMessage

            //버튼
            //상품 보기 버튼
            binding.btnMoveProductPage.visibility = if (coupon.isCouponAvailable()) View.VISIBLE else View.GONE
            // Set again on every bind so the lambda captures the current item, and a recycled row
            // cannot report its old coupon.
            binding.btnMoveProductPage.setOnSingleClickListener {
                adapterClickListener(item)
            }
        }

        // 가로 스크롤 위치에 따라 양쪽 그림자 표시
        private fun addScrollListener(binding: CouponInfoBinding) {
            // Removes this holder's previous listener before adding the new one.
            scrollListener?.let { binding.rvTag.removeOnScrollListener(it) }
            binding.rvTag.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // The three values are in the same scroll units. An offset of 0 means the list
                    // is at its start, and offset + extent >= range means it has reached its end.
                    val offset = recyclerView.computeHorizontalScrollOffset()
                    val extent = recyclerView.computeHorizontalScrollExtent()
                    val range = recyclerView.computeHorizontalScrollRange()
                    binding.viewShadowStart.visibility = if (offset > 0) View.VISIBLE else View.GONE
                    // With range 500 and extent 300, an offset of 200 gives 500 >= 500, so the end
                    // shadow is hidden while the start shadow shows.
                    binding.viewShadowEnd.visibility =
                        if (offset + extent >= range) View.GONE else View.VISIBLE
                }
            }.also { scrollListener = it })
        }
    }
}
