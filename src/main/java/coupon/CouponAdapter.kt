/*
 * Shows coupons in a RecyclerView, styling each row by whether the coupon is issuable, with a
 * nested horizontal list of service-type tags and a download button that passes the row's coupon
 * to the caller's lambda. setItems replaces the backing list and redraws every row.
 * onCreateViewHolder inflates a row, and onBindViewHolder hands the coupon at that position to the
 * holder's bind. Each holder reuses one tag adapter and keeps at most one scroll listener, which
 * toggles the shadow views at the edges of the tag list.
 */
package coupon

import analytics3.ServiceTypeAdapter
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CouponBinding2
import app.ui.binding.CouponInfoBinding
import app.util.changeTextColor
import app.util.setOnSingleClickListener
import shaker.bar.com.R
import shaker.bar.com.domain.model.coupon.Coupon

/**
 * Invoked with the bound coupon when the download button is tapped, which only happens while the
 * button is enabled, that is, while the coupon is issuable.
 */
class CouponAdapter(
    val adapterClickListener: (Coupon) -> Unit,
) : RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {

    /**
     * setItems copies the elements in, so later changes to the caller's list do not reach the rows
     * until setItems runs again.
     */
    private val items = arrayListOf<Coupon>()

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<Coupon>) {
        // Clearing first means the new list replaces the old one rather than being appended;
        // duplicates are kept as given.
        this.items.clear()
        this.items.addAll(items)
        // Refreshes every row at once, with no per-item change animations.
        notifyDataSetChanged()
    }

    inner class CouponViewHolder(
        private val binding: CouponBinding2,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Built on first bind and reused for every coupon this holder shows later, so rebinding
         * only swaps its items.
         */
        private val tagAdapter: ServiceTypeAdapter by lazy {
            createTagAdapter()
        }

        private fun createTagAdapter(): ServiceTypeAdapter = ServiceTypeAdapter()

        /**
         * Holds the listener currently attached to rvTag so the next bind can detach it first.
         */
        private var scrollShadowListener: RecyclerView.OnScrollListener? = null

        @SuppressLint("SetTextI18n")
        fun bind(coupon: Coupon) = with(binding.layoutCoupon) {
            tvCouponValue.text = coupon.discountText
            if (coupon.isIssuable) {
                tvCouponValue.changeTextColor(R.color.deep_red)
            } else {
                tvCouponValue.changeTextColor(R.color.gray_00)
            }

            tvCouponTitle.text = coupon.name
            if (coupon.isIssuable) {
                tvCouponTitle.changeTextColor(R.color.black_00)
            } else {
                tvCouponTitle.changeTextColor(R.color.gray_00)
            }

            layoutFirstServedCouponInfo.isVisible = (coupon.usageAvailableQuantity != null)
            tvFirstServedCouponCountPrefix.changeTextColor(if (coupon.isIssuable) R.color.blue_00 else R.color.gray_00)

            coupon.usageAvailableQuantity?.let {
                // Uses default-locale grouping, so in an English locale 12345 becomes 12,345.
                tvFirstServedCouponCount.text = String.format("%,d", it)
            }
            tvFirstServedCouponCount.changeTextColor(if (coupon.isIssuable) R.color.red_00 else R.color.gray_00)
            tvFirstServedCouponCountPostfix.changeTextColor(if (coupon.isIssuable) R.color.blue_00 else R.color.gray_00)

            // The adapter is still filled and set when the list is empty, so the previous coupon's
            // tags are replaced.
            rvTag.isVisible = coupon.usableServiceTypeList.isNotEmpty()
            tagAdapter.setItems(coupon.usableServiceTypeList)
            rvTag.adapter = tagAdapter

            // Deferred through the view's message queue so the listener is attached after the
            // current binding pass.
            rvTag.post {
                addScrollShadowListener(this)
            }

            tvCouponMinimumPrice.isVisible = (coupon.minimumPaymentAmount != null)
            tvCouponMinimumPrice.text = coupon.minimumPaymentAmountText
            tvCouponMinimumPrice.changeTextColor(if (coupon.isIssuable) R.color.gray_02 else R.color.gray_00)

            tvCouponMaximumSalePrice.isVisible = (coupon.maximumDiscountValue != null)
            tvCouponMaximumSalePrice.text = coupon.maximumDiscountValueText
            tvCouponMaximumSalePrice.changeTextColor(if (coupon.isIssuable) R.color.gray_02 else R.color.gray_00)

            tvCouponUseDate.text = coupon.remainDateText
            if (coupon.isIssuable) {
                // Issuable coupons with more than 7 days left are gray; for example, 8 days gives
                // gray_02, while 7 or fewer gives deep_red.
                if (coupon.remainDay > 7) tvCouponUseDate.changeTextColor(R.color.gray_02)
                else tvCouponUseDate.changeTextColor(R.color.deep_red)
            } else {
                tvCouponUseDate.changeTextColor(R.color.gray_00)
            }

            tvCouponMemo.isVisible = (coupon.memo.isNotEmpty())
            tvCouponMemo.text = coupon.memo
            tvCouponMemo.changeTextColor(if (coupon.isIssuable) R.color.gray_02 else R.color.gray_00)

            layoutNotice.isVisible = (coupon.usableExceptionMessage != null)
            tvNotice.text = coupon.usableExceptionMessage

            binding.tvCouponCountStatus.text = coupon.couponIssuanceStatusText
            binding.tvCouponCountStatus.changeTextColor(if (coupon.isIssuable) R.color.red_01 else R.color.gray_00)
            if (coupon.isIssuable) {
                binding.imgCouponDownload.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.black_00))
                binding.imgCouponDownload.isVisible = true
            } else {
                binding.imgCouponDownload.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.gray_00))
                // A non-issuable coupon shows the gray icon only when it has no exception message
                // and issuedCount is not 0; for example, issuedCount 2 with a null message shows
                // it.
                binding.imgCouponDownload.isVisible = coupon.usableExceptionMessage == null && coupon.issuedCount != 0
            }

            binding.btnCouponDownload.isEnabled = coupon.isIssuable
            // Set again on every bind, so the listener captures the coupon currently shown.
            binding.btnCouponDownload.setOnSingleClickListener {
                adapterClickListener.invoke(coupon)
            }
        }

        private fun addScrollShadowListener(layoutCoupon: CouponInfoBinding) {
            // Without this removal, each rebind would stack one more listener on the same tag
            // list.
            scrollShadowListener?.let { layoutCoupon.rvTag.removeOnScrollListener(it) }
            scrollShadowListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val horizontalOffset = recyclerView.computeHorizontalScrollOffset()
                    val listWidth = recyclerView.computeHorizontalScrollExtent()
                    val totalWidth = recyclerView.computeHorizontalScrollRange()

                    // With offset 0, extent 300 and range 500, the start shadow is hidden and the
                    // end shadow is shown.
                    layoutCoupon.viewShadowStart.isVisible = horizontalOffset > 0
                    layoutCoupon.viewShadowEnd.isVisible = horizontalOffset + listWidth < totalWidth
                }
            }.also { layoutCoupon.rvTag.addOnScrollListener(it) }
        }
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        // The position indexes the backing list directly, so it must stay within getItemCount.
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        // Inflated without attaching, because RecyclerView adds the row view to the parent itself.
        val binding = CouponBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CouponViewHolder(binding)
    }
}
