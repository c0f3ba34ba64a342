/*
 * Shows a reorderable list of folders, each row with a name, a thumbnail, a drag handle and edit
 * and delete buttons, and reports reorders and taps through the constructor callbacks. During a
 * drag, onItemMove swaps entries in a working copy held in pendingList and submits it. Swaps that
 * arrive before the previous list is committed therefore still build on one another.
 * onCurrentListChanged clears that copy once a list is committed. On drop, onDropAdapter gives the
 * listener the working copy if one is pending, otherwise the committed list.
 */
package app.folder.reorder

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FolderItemBinding2
import app.util.dp
import app.util.setOnSingleClickListener
import app.wish.RenleRia
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.util.Collections

class FolderListAdapter(
    val onDragListener: (RecyclerView.ViewHolder) -> Unit,
    val onDropListener: (List<RenleRia>) -> Unit,
    val onItemEditClick: (RenleRia) -> Unit,
    val onItemDeleteClick: (RenleRia) -> Unit
) : ListAdapter<RenleRia, FolderListAdapter.FolderViewHolder>(diffCallback), ItemMoveListener {
    companion object {
        /**
         * Items match by id, so a moved folder is diffed as a move rather than a removal plus an
         * insertion; a row is rebound only when equals reports changed contents.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<RenleRia>() {
            override fun areItemsTheSame(oldItem: RenleRia, newItem: RenleRia): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: RenleRia, newItem: RenleRia): Boolean = oldItem == newItem
        }
    }

    override fun onDropAdapter() {
        onDropListener(pendingList ?: currentList)
    }

    // The latest swapped order that submitList has not committed yet.
    private var pendingList: List<RenleRia>? = null

    override fun onCurrentListChanged(previousList: List<RenleRia>, currentList: List<RenleRia>) {
        pendingList = null
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // The local name shadows the adapter's currentList property. For example, with [A,B,C]
        // committed and [B,A,C] pending, a move 1→2 gives [B,C,A] instead of swapping the stale
        // [A,B,C].
        val currentList = (pendingList ?: currentList).toMutableList()
        Collections.swap(currentList, fromPosition, toPosition)
        pendingList = currentList
        // ListAdapter diffs asynchronously, which is why pendingList stays set until
        // onCurrentListChanged reports that the list was committed.
        submitList(currentList)
        return true
    }

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        return FolderViewHolder(FolderItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class FolderViewHolder(private val binding: FolderItemBinding2) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.btnDragHandle.setOnTouchListener { v, event -> onDragTouch(this@FolderListAdapter, this@FolderViewHolder, v, event) }
            binding.btnEdit.setOnSingleClickListener { v -> onEditClick(this@FolderViewHolder, this@FolderListAdapter, v) }
            binding.btnDelete.setOnSingleClickListener { v -> onDeleteClick(this@FolderViewHolder, this@FolderListAdapter, v) }
        }


        /**
         * On ACTION_DOWN this holder is passed to onDragListener; returning false leaves the touch
         * unconsumed for the handle view.
         */
        private fun onDragTouch(adapter: FolderListAdapter, holder: FolderViewHolder, v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                adapter.onDragListener(holder)
            }
            return false
        }

        private fun onEditClick(holder: FolderViewHolder, adapter: FolderListAdapter, v: View) {
            // Ignores taps while the holder has no adapter position, for example while its row is
            // being removed.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
            val f = adapter.getItem(holder.bindingAdapterPosition) ?: return
            adapter.onItemEditClick(f)
        }

        private fun onDeleteClick(holder: FolderViewHolder, adapter: FolderListAdapter, v: View) {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
            val f = adapter.getItem(holder.bindingAdapterPosition) ?: return
            adapter.onItemDeleteClick(f)
        }

        private fun loadThumbnail(s: String) {
            // Decodes in full ARGB_8888 and center-crops before rounding, so the rounded corners
            // apply to the cropped image.
            val requestOptions = RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .transform(CenterCrop(), RoundedCorners(8.dp))
            Glide.with(binding.root.context).load(s).apply(requestOptions).into(binding.imgThumbnail)
        }

        fun bind(item: RenleRia) {
            binding.tvFolderName.text = item.name
            // An empty thumbnailURL shows the placeholder and skips loading; a non-empty one shows
            // imgThumbnail and loads the URL into it.
            binding.imgEmptyThumbnail.visibility = if (item.thumbnailURL.isEmpty()) View.VISIBLE else View.GONE
            binding.imgThumbnail.visibility = if (item.thumbnailURL.isNotEmpty()) View.VISIBLE else View.GONE
            if (item.thumbnailURL.isNotEmpty()) {
                loadThumbnail(item.thumbnailURL)
            }
        }
    }
}
