/*
 * Shows a horizontal list of product items that all share one row height, and forwards a tap on an
 * item to the supplied listener. setItem replaces the backing list, and onBindViewHolder binds an
 * item and then calls syncHeightLater. That method measures the bound view after layout and
 * stretches it to the tallest height seen so far. maxItemHeight is shared by every holder and only
 * grows, so a later, taller item raises the height used for items bound after it.
 */
package shaker.bar.com.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductItemBindingBase as ProductGridHorizontalItemBinding
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class ProductGridHorizontalAdapter(private val adapterListener: ItemClickListener) :
    RecyclerView.Adapter<ProductGridHorizontalAdapter.ViewHolder>() {

    /**
     * Largest measured item height in pixels so far; it stays 0 until the first posted measurement
     * runs.
     */
    private var maxItemHeight = 0
    private val items = mutableListOf<Item>()

    private fun syncHeightLater(holder: RecyclerView.ViewHolder) {
        // Posted so the measurement runs after the view is laid out and has a width. For example,
        // measured heights of 300, 250 and 320 give row heights of 300, 300 and 320.
        holder.itemView.post {
            // 현재 아이템의 가로 길이를 기준으로 그리드 형태를 유지하기 위해 세로 길이를 자동으로 계산한다.
            holder.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    holder.itemView.width,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.UNSPECIFIED
            )

            // 아직 계산된 상품의 최대 세로 길이가 0일 경우, 또는 현재 아이템보다 작을 경우
            // 현재 아이템의 높이를 최대 높이로 설정한다.
            if (holder.itemView.measuredHeight > maxItemHeight) {
                maxItemHeight = holder.itemView.measuredHeight
                holder.itemView.layoutParams.height = holder.itemView.measuredHeight
            } else {
                holder.itemView.layoutParams.height = maxItemHeight
            }
            holder.itemView.requestLayout()
        }
    }

    override fun getItemCount(): Int = items.size

    fun setItem(items: List<Item>) {
        this.items.clear()
        this.items.addAll(items)
        // Reports changes for positions 0 through the new size minus one.
        notifyItemRangeChanged(0, this.items.size)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
        syncHeightLater(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ProductGridHorizontalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ProductGridHorizontalItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Item) {
            binding.item = item
            binding.root.setOnSingleClickListener {
                adapterListener.onItemClick(item)
            }
        }
    }

    interface ItemClickListener {

        fun onItemClick(item: Item)
    }
}
