/*
 * Shows picked photo paths behind an add button, with room for at most five photos. The backing
 * list keeps a null at index 0 that is drawn as the counter button, and every later entry is a
 * path drawn as a thumbnail with a delete button. Adds, removals and clicks are reported through
 * Listener, which receives the current path list after each add or removal. isModifyImages records
 * whether the user changed the set.
 */
package app.review.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.setLoadImage
import app.ui.binding.ImageThumbnailBinding
import app.ui.binding.PhotoItemBinding
import app.util.setOnSingleClickListener

class PhotoAdapter(
    private val listener: Listener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun updatePhotoFilePath(fileList: List<String>)
        fun onMenu(v: View)
        fun onRemove(path: String)
        fun showLimitedToast()
    }

    /**
     * Index 0 holds the null placeholder added in init, so adapter positions and view types match
     * this list directly.
     */
    private var items: MutableList<String?> = mutableListOf()
    /**
     * This count includes the placeholder, so at most five photos fit.
     */
    private val maxCount = 6
    private var isModifyImages: Boolean = false

    init {
        items.add(null)
    }

    val adapterListener: Listener
        get() = this.listener

    val selectedImages: List<String>
        get() = items.filterNotNull()

    fun isModifyImages(): Boolean {
        return this.isModifyImages
    }
    /**
     * Position 0 is never a photo here. Item 0 is then refreshed so the counter text shows the new
     * count.
     */
    private fun removeItem(position: Int) {
        isModifyImages = true
        items.removeAt(position)
        listener.updatePhotoFilePath(items.filterNotNull())
        notifyItemRemoved(position)
        notifyItemChanged(0)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(items: List<String>) {
        // For example, with two photos the list size is 3, so three slots remain. Adding five
        // paths keeps the first three and shows the limit toast.
        val limited = items.size > remainCount() // items 카운트가 남아있는 카운트보다 크면 제한
        val finalList = items.subList(0, if(limited) remainCount() else items.size) // 남아있는 카운트로 아이템 제한한다.
        if(limited) listener.showLimitedToast()
        isModifyImages = true
        this.items.addAll(finalList)
        listener.updatePhotoFilePath(this.items.filterNotNull())
        notifyDataSetChanged()
    }

    // 뷰타입별 레이아웃을 달리함.
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) BUTTON else IMAGE
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is CountViewHolder -> {
                holder.bind()
            }
            is PhotoViewHolder -> {
                // Positions above 0 hold non-null paths, since only index 0 gets the null.
                holder.bind(this.items[position]!!)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == BUTTON) {
            val binding = ImageThumbnailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CountViewHolder(binding)
        } else {
            val binding = PhotoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PhotoViewHolder(binding)
        }
    }

    fun remainCount(): Int {
        return this.maxCount - items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(items: List<String>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    inner class CountViewHolder(
        private val binding: ImageThumbnailBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // With three photos the list size is 4, which gives "3 / 5".
            val count = "${items.size-1} / ${maxCount-1}"
            binding.tvImageCount.text = count
            binding.root.setOnSingleClickListener {
                onButtonClick(this@PhotoAdapter, it)
            }
        }

        private fun onButtonClick(
            adapter: PhotoAdapter,
            v: View,
        ) {
            // The list is full at six entries: five photos plus the placeholder.
            if(adapter.items.size == adapter.maxCount) {
                adapter.adapterListener.showLimitedToast()
            } else adapter.adapterListener.onMenu(v)
        }
    }

    inner class PhotoViewHolder(
        private val binding: PhotoItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.executePendingBindings()
            binding.ivPhoto.setLoadImage(item)
            binding.btnDelete.setOnSingleClickListener {
                onDeleteClick(this@PhotoAdapter, this@PhotoViewHolder, item, it)
            }
        }

        private fun onDeleteClick(
            adapter: PhotoAdapter,
            viewHolder: PhotoViewHolder,
            item: String,
            v: View,
        ) {
            // The list is updated and the listener told of the new path list before onRemove
            // reports the removed path.
            adapter.removeItem(viewHolder.bindingAdapterPosition)
            adapter.adapterListener.onRemove(item)
        }
    }

    companion object {
        const val BUTTON = 0
        const val IMAGE = 1
    }
}
