/*
 * Shows a list of saved pickup `Location` entries in a RecyclerView. The host replaces the whole
 * list through `addItems` and removes single entries through `deleteItem`. Each row's view holder
 * fills in the address, radius, seller and product counts, and a selected-state indicator. Taps on
 * the row, the edit button and the delete button are passed to the host's `OnItemClickListener`;
 * the adapter never changes its list on its own.
 */
package shaker.bar.com.presentation.view.location.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductStoreItemBinding as PickupAreaItemBinding
import shaker.bar.com.domain.model.location.Location
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import app.util.TextUtils2 as PriceFormatter

class LocationListAdapter(private val onItemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<LocationListAdapter.PickupAreaViewHolder>() {
    /**
     * Owned by the adapter; outside code changes it only through `addItems` and `deleteItem`.
     */
    private val items = ArrayList<Location>()

    /**
     * Clears the current entries and puts the given list in their place, then redraws every row.
     * An empty list leaves the RecyclerView empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addItems(items: List<Location>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun deleteItem(item: Location) {
        // `ArrayList.remove` drops only the first element equal to `item`. If no element matches,
        // nothing is removed and nothing is redrawn.
        if (items.remove(item)) {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PickupAreaViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickupAreaViewHolder {
        return PickupAreaViewHolder(
            PickupAreaItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Declared `inner` so that rows can reach the adapter's `onItemClickListener`.
     */
    inner class PickupAreaViewHolder(private val binding: PickupAreaItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Location) {
            binding.tvAddress.text = item.address
            binding.tvRadius.text = item.radiusText
            // A selected row shows the check and hides delete, so the selected location cannot be
            // deleted from its row. The check uses INVISIBLE so it keeps its space, while delete
            // uses GONE and takes none.
            binding.imgCheck.visibility =
                if (item.isSelected) View.VISIBLE else View.INVISIBLE
            binding.btnDelete.visibility = if (item.isSelected) View.GONE else View.VISIBLE
            binding.tvStoreCount.text = PriceFormatter.getFormatThousands(item.sellerCount)
            binding.tvProductCount.text = PriceFormatter.getFormatThousands(item.productCount)

            // Each callback captures the item passed to this `bind` call.
            binding.root.setOnSingleClickListener {
                onItemClickListener.onItemClick(item)
            }

            binding.btnEdit.setOnSingleClickListener {
                onItemClickListener.edit(item)
            }

            binding.btnDelete.setOnSingleClickListener {
                onItemClickListener.delete(item)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: Location)
        fun edit(item: Location)
        /**
         * Only reports the tap; the host must call `deleteItem` to actually remove the row.
         */
        fun delete(item: Location)
    }
}
