/*
 * Shows coupons as selectable filter buttons in a RecyclerView, and marks the one whose id equals
 * selectedId. A click goes from the view holder through handleItemClick to the onClickItem
 * callback, and then every row is redrawn. A click never changes selectedId. Only updateItems
 * replaces the list and the selection, so the marked button follows what the caller passes back.
 */
package app.cart

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FilterBinding2
import app.util.setOnSingleClickListener
import shaker.bar.com.domain.model.coupon.Coupon

class CouponAdapter(
    private var selectedId: Int,
    var items: List<Coupon>,
    val onClickItem: (Coupon) -> Unit
) : RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {

    inner class CouponViewHolder(
        private val binding: FilterBinding2
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Coupon) {
            // This is worked out on each bind, so after updateItems sets selectedId to 5, only the
            // coupon with id 5 is marked.
            val selected = item.id == selectedId
            with(binding) {
                btnFilter.text = item.name
                btnFilter.isSelected = selected
                btnFilter.setOnSingleClickListener { onItemViewClick(item, it) }
            }
        }

        private fun onItemViewClick(item: Coupon, view: View) {
            handleItemClick(item = item)
        }
    }

    private fun handleItemClick(item: Coupon) {
        // Tapping the already selected coupon reports an empty coupon to clear the selection
        onClickItem(if (item.id == selectedId) Coupon() else item)
        // selectedId still holds its old value here, so this redraw keeps the old mark until the
        // caller calls updateItems.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CouponViewHolder(
        binding = FilterBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newItems: List<Coupon>, selectedId: Int) {
        this.items = newItems
        this.selectedId = selectedId
        notifyDataSetChanged()
    }
}
