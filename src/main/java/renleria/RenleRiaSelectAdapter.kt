/*
 * Shows a folder-picking list in a RecyclerView whose first row is a fixed "total" entry, followed
 * by one row per WishFolder. The shared items list always starts with TotalFolder. addItem puts a
 * new folder directly below it, while addItems appends folders at the end. getItemViewType maps
 * each entry to one of two view types, and onCreateViewHolder inflates the matching binding. The
 * inner holders read the same items list to bind rows and to resolve clicks, which they forward to
 * the RenleRiaClickListener.
 */
package renleria

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FolderItemBinding
import app.ui.binding.FolderItemBinding3 as TotalFolderItemBinding
import app.util.TextUtils2 as DisplayUtils
import app.util.setOnSingleClickListener
import app.wish.RenleRia as WishFolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class RenleRiaSelectAdapter(
    val onClickListener: RenleRiaClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_TOTAL = 0
        private const val VIEW_TYPE_FOLDER = 1
    }


    /**
     * TotalFolder is seeded here and nothing in this class removes it, so the indexOf lookup in
     * addItem always finds it.
     */
    private val items = mutableListOf<RenleRiaSelectItem>(RenleRiaSelectItem.TotalFolder)


    sealed interface RenleRiaSelectItem {
        data object TotalFolder : RenleRiaSelectItem
        data class Folder(val item: WishFolder) : RenleRiaSelectItem
    }


    fun addItem(renleRia: WishFolder) {
        // With TotalFolder at index 0, insertIndex is 1, so the newest folder goes right under the
        // total row: [Total, A] plus B gives [Total, B, A].
        val insertIndex = items.indexOf(RenleRiaSelectItem.TotalFolder)+1
        items.add(insertIndex, RenleRiaSelectItem.Folder(renleRia))
        notifyItemInserted(insertIndex)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(items: List<WishFolder>) {
        this.items.addAll(items.map { RenleRiaSelectItem.Folder(it) })
        // A full refresh rebinds every row, including the total row, whose divider depends on the
        // list size.
        notifyDataSetChanged()
    }


    override fun getItemViewType(position: Int): Int {
        // Because the item type is sealed, this when covers both cases without an else branch.
        return when(items[position]) {
            is RenleRiaSelectItem.TotalFolder -> VIEW_TYPE_TOTAL
            is RenleRiaSelectItem.Folder -> VIEW_TYPE_FOLDER
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is TotalFolderViewHolder) {
            holder.bind()
        }
        else if(holder is FolderViewHolder) {
            // The cast holds because only Folder entries get VIEW_TYPE_FOLDER, which is the only
            // type that creates a FolderViewHolder.
            holder.bind((items[position] as RenleRiaSelectItem.Folder).item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            VIEW_TYPE_TOTAL -> {
                TotalFolderViewHolder(TotalFolderItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
            }
            VIEW_TYPE_FOLDER -> {
                FolderViewHolder(FolderItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                // This branch is reached only if a view type other than the two constants arrives.
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }


    /**
     * "전체" 폴더 뷰 홀더
     */
    inner class TotalFolderViewHolder(val binding: TotalFolderItemBinding ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.btnTotalFolder.setOnSingleClickListener { onTotalClick(it) }
        }

        private fun onTotalClick(view: View) {
            onClickListener.onTotalFolderClick()
        }

        fun bind() {
            // The divider shows only when at least one folder follows the total row: a size of 1
            // hides it, and a size of 2 or more shows it.
            binding.dividerBottom.visibility = if(items.size >= 2) View.VISIBLE else View.GONE
        }

    }

    /**
     * 각 목록 폴더 뷰 홀더
     */
    inner class FolderViewHolder(val binding: FolderItemBinding ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnSingleClickListener { onItemClick(it) }
        }

        private fun onItemClick(view: View) {
            // The position is read at click time, so the folder reported matches the row's current
            // place after inserts.
            onClickListener.onFolderClick((items[bindingAdapterPosition] as RenleRiaSelectItem.Folder).item)
        }


        private fun loadThumbnail(url: String) {
            val options = RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .transform(CenterCrop(), RoundedCorners(DisplayUtils.getDp(8)))

            Glide.with(binding.root.context)
                .load(url)
                .apply(options)
                .into(binding.imgThumbnail)
        }


        fun bind(item: WishFolder) {
            binding.tvFolderName.text = item.name

            // The placeholder and the thumbnail are mutually exclusive, and Glide is called only
            // with a non-empty URL.
            binding.imgEmptyThumbnail.visibility = if(item.thumbnailURL.isEmpty()) View.VISIBLE else View.GONE
            binding.imgThumbnail.visibility = if(item.thumbnailURL.isNotEmpty()) View.VISIBLE else View.GONE

            if(item.thumbnailURL.isNotEmpty()) {
                loadThumbnail(item.thumbnailURL)
            }
        }

    }



    /**
     * Receives the click events from both holder types.
     */
    interface RenleRiaClickListener {
        fun onFolderClick(renleRia: WishFolder)
        fun onTotalFolderClick()
    }

}
