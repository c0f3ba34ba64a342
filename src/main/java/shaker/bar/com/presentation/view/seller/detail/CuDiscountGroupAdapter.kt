/*
 * Shows a list of discount group titles and passes the tapped group to the onClickItem callback
 * given at construction.
 */
package shaker.bar.com.presentation.view.seller.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MenuItemBinding as ItemCuDiscountGroupBinding
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import cudomain.DiscountGroup as CuDiscountGroup

class CuDiscountGroupAdapter(private val onClickItem: (CuDiscountGroup) -> Unit) : RecyclerView.Adapter<CuDiscountGroupAdapter.CuDiscountGroupViewHolder>() {

    /**
     * Backs both getItemCount and onBindViewHolder; only setItem changes it.
     */
    private val items = arrayListOf<CuDiscountGroup>()

    override fun getItemCount(): Int = items.size

    /**
     * Appends to the groups already held rather than replacing them, then redraws every row.
     */
    fun setItem(items: List<CuDiscountGroup>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CuDiscountGroupViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CuDiscountGroupViewHolder {
        return CuDiscountGroupViewHolder(ItemCuDiscountGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class CuDiscountGroupViewHolder(private val binding: ItemCuDiscountGroupBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CuDiscountGroup) {
            binding.tvName.text = item.title
            // The listener is reset on each bind, so a recycled row reports the group it now
            // shows, not the one it was first built for.
            binding.root.setOnSingleClickListener {
                onClickItem(item)
            }
        }
    }
}
