/*
 * Shows a horizontal row of folder chips followed by one add-folder chip, and reports taps to the
 * listener. setItem replaces the folder entries at the front of the list, keeps the add-folder
 * entry last, and redraws everything. Item kinds map to view types 0 and 1, and the view type
 * picks the holder. Both holders inflate the same folder layout and differ only in how they bind
 * it.
 */
package shaker.bar.com.presentation.view.main.wish

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FolderBinding
import shaker.bar.com.R
import app.util.setOnSingleClickListener

class RenleRiaHorizontalAdapter(
    private val adapterListener: AdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface AdapterListener {
        fun onClickItem(folderItem: MainWishViewModel.FolderItem)
        fun onClickNewFolder()
    }

    sealed class WishHorizontalItem {
        data class FolderItemType(val folderItem: MainWishViewModel.FolderItem) : WishHorizontalItem()
        data object NewFolderItemType : WishHorizontalItem()
    }

    /**
     * Starts with just the add-folder entry, so getItemCount is 1 before any setItem call; that
     * entry is never removed.
     */
    private var items = mutableListOf<WishHorizontalItem>().apply {
        add(WishHorizontalItem.NewFolderItemType)
    }

    /**
     * 0 marks a folder entry and 1 marks the add-folder entry; onCreateViewHolder switches on the
     * same numbers.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is WishHorizontalItem.FolderItemType -> 0
        WishHorizontalItem.NewFolderItemType -> 1
    }

    // Falls back to the first folder when none is selected.
    fun getSelectedFolder(): MainWishViewModel.FolderItem {
        val folderItems = items.filterIsInstance<WishHorizontalItem.FolderItemType>()
        // With no folder entries, first() throws NoSuchElementException, so this should be called
        // only after setItem has supplied folders.
        return folderItems.firstOrNull { it.folderItem.isSelected }?.folderItem
            ?: folderItems.first().folderItem
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        0 -> {
            RenleRiaViewHolder(
                FolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        // Uses the same layout as type 0; NewFolderViewHolder.bind fills it differently.
        1 -> {
            NewFolderViewHolder(
                FolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        else -> throw IllegalArgumentException("Invalid view type")
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(items: List<MainWishViewModel.FolderItem>) {
        // Removes only folder entries and keeps the add-folder entry. Inserting at index 0 then
        // places the new folders before it: three folders take positions 0 to 2, and the
        // add-folder chip moves to 3.
        this.items.removeAll { isFolderItem(it) }
        this.items.addAll(0, items.map { WishHorizontalItem.FolderItemType(it) })
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is RenleRiaViewHolder) {
            // The cast holds because RenleRiaViewHolder is only created for view type 0, which
            // is FolderItemType.
            val item = items[position] as WishHorizontalItem.FolderItemType
            holder.bind(item.folderItem)
        } else if (holder is NewFolderViewHolder) {
            holder.bind()
        }
    }

    override fun getItemCount(): Int = items.size

    private fun isFolderItem(item: WishHorizontalItem): Boolean =
        item is WishHorizontalItem.FolderItemType


    inner class RenleRiaViewHolder(
        private val binding: FolderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.btnFolder.setOnSingleClickListener(::onBtnFolderClick)
        }
        private fun onBtnFolderClick(view: View) {
            // The position is read at click time rather than bind time, so it matches the current
            // list. NO_POSITION means there is no valid position, and the tap is dropped.
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val item = items[position] as WishHorizontalItem.FolderItemType
            adapterListener.onClickItem(item.folderItem)
        }

        fun bind(item: MainWishViewModel.FolderItem) {
            // When renleRia is null, a fixed label replaces the name.
            binding.tvFolderName.text = item.renleRia?.name ?: "전체 상품"
            // Both branches set the text colour and the background, so a recycled holder never
            // keeps the previous item's styling.
            if (item.isSelected) {
                binding.tvFolderName.setTextColor(binding.root.context.getColor(R.color.black))
                binding.root.setBackgroundResource(R.drawable.vector_wish_horizontal_category_selected_background)
            } else {
                binding.tvFolderName.setTextColor(binding.root.context.getColor(R.color.dark_null_500))
                binding.root.setBackgroundResource(R.drawable.vector_main_wish_folder_holder_background)
            }
        }
    }

    inner class NewFolderViewHolder(
        private val binding: FolderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.btnFolder.setOnSingleClickListener(::onNewFolderClick)
        }
        private fun onNewFolderClick(view: View) {
            adapterListener.onClickNewFolder()
        }

        fun bind() {
            binding.tvFolderName.text = "폴더 추가"
            // Only this holder sets imgPlus visible; the folder holder leaves it as the layout
            // inflates it.
            binding.imgPlus.visibility = View.VISIBLE
            binding.root.setBackgroundResource(R.drawable.vector_main_wish_folder_holder_background)
            binding.tvFolderName.setTextColor(binding.root.context.getColor(R.color.dark_null_500))
        }
    }

    companion object
}
