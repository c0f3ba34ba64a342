/*
 * Shows a list of CheckableItem rows in a RecyclerView and reports the tapped item to an
 * OnItemClickListener. onCreateViewHolder inflates one CheckItemBinding per row. onBindViewHolder
 * hands the item at that position to ItemViewHolder.bind, which sets the text, the check mark and
 * the click handler. The list is only read here, never changed.
 */
package app.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.CheckableItem
import app.ui.binding.CheckItemBinding
import app.util.setOnSingleClickListener

class ItemAdapter (
    private val items: List<CheckableItem>,
    private val listener: OnItemClickListener,
) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(item: CheckableItem)
    }

    inner class ItemViewHolder(
        private val binding: CheckItemBinding,
    ): RecyclerView.ViewHolder(binding.root) {
        private fun onItemClicked(item: CheckableItem, v: View) {
            listener.onItemClick(item)
        }

        fun bind(item: CheckableItem) {
            // The check mark column is only shown while some item is checked
            val hasSelection = items.any { it.isChecked }
            // INVISIBLE keeps the mark's space on unchecked rows, so their text lines up with
            // checked ones, while GONE drops the column entirely. For items [A checked, B
            // unchecked], A shows the mark and B leaves a blank gap of the same width.
            if (hasSelection) {
                if (item.isChecked) {
                    binding.imgCheck.visibility = View.VISIBLE
                } else {
                    binding.imgCheck.visibility = View.INVISIBLE
                }
            } else {
                binding.imgCheck.visibility = View.GONE
            }

            binding.tvContent.text = item.text

            binding.root.setOnSingleClickListener { onItemClicked(item, it) }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CheckItemBinding.inflate(inflater, parent, false)

        return ItemViewHolder(binding)
    }
}
