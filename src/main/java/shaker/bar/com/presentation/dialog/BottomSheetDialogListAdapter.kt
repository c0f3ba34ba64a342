/*
 * Shows a list of SortOption rows in a RecyclerView. Each row shows the item's text and a check
 * image whose visibility depends on the adapter's checkable mode and the item's checked flag.
 * setItemList fills the list, onCreateViewHolder inflates a row, and onBindViewHolder passes the
 * item at that position to ViewHolder.bind, which also makes a tap on the row send the item's id
 * to the handler.
 */
package shaker.bar.com.presentation.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckItemBinding as DialogBottomSheetListBinding
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class BottomSheetDialogListAdapter(
    private val bottomSheetDialogInterface: CheckItemHandler,
    private val isCheckableItem: Boolean
): RecyclerView.Adapter<BottomSheetDialogListAdapter.ViewHolder>() {
    private val items = mutableListOf<SortOption>()

    inner class ViewHolder(private val binding: DialogBottomSheetListBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SortOption) {
            binding.apply {
                tvContent.text = item.text
                // When checkable, INVISIBLE keeps the image's space in unchecked rows. When not
                // checkable, GONE removes the image from the row entirely.
                if(isCheckableItem) {
                    if(item.checked) {
                        imgCheck.visibility = View.VISIBLE
                    }
                    else {
                        imgCheck.visibility = View.INVISIBLE
                    }
                }
                else {
                    imgCheck.visibility = View.GONE
                }

                root.setOnSingleClickListener {
                    bottomSheetDialogInterface.getCheckItemId(item.id)
                }
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Adds to the items already held instead of replacing them, so two calls with two-item lists
     * leave four rows.
     */
    fun setItemList(itemList: MutableList<SortOption>) {
        items.addAll(itemList)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DialogBottomSheetListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
