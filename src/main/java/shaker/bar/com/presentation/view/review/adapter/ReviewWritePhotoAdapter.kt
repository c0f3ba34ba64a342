/*
 * Manages the photo strip of the review form: index 0 always holds a null that is rendered as the
 * add button, and each later index holds an image path or URL. Up to five photos fit, because the
 * six-slot limit counts the button. Tapping the button or a delete icon reaches the host through
 * AdapterListener, and isModifyImages records whether photos were added or removed after setItem
 * filled the list.
 */
package shaker.bar.com.presentation.view.review.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageThumbnailBinding as ButtonItemBinding
import app.ui.binding.PhotoItemBinding as ImageItemBinding
import shaker.bar.com.presentation.support.setLoadImage
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.support.extension.showShortToast

class ReviewWritePhotoAdapter(
    val adapterListener: AdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val BUTTON = 0
        const val IMAGE = 1
    }

    // The leading null entry is the slot of the add button
    private var items: MutableList<String?> = mutableListOf(null)
    /**
     * Counts the button slot as well, so five photos fill the list.
     */
    private val maxCount = 6
    var isModifyImages = false
        private set

    /**
     * Size includes the button, so three photos give 6 - 4 = 2 more allowed.
     */
    fun remainCount(): Int = maxCount - items.size

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (position == 0) BUTTON else IMAGE

    val selectedImages: List<String> get() = items.filterNotNull()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ButtonViewHolder) {
            holder.bind()
        } else if (holder is ImageViewHolder) {
            // The non-null assertion relies on only index 0 being null.
            holder.bind(items[position]!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = if (viewType == BUTTON) {
        ButtonViewHolder(ButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    } else {
        ImageViewHolder(ImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addUrItems(urisPaths: List<String>) {
        // Keep only the images that are already remote URLs
        val newMutableList = items.filter { it != null && (it.startsWith("https") || it.startsWith("http")) }
        isModifyImages = true
        items.clear()
        items.add(null)
        items.addAll(newMutableList)
        items.addAll(urisPaths)
        notifyDataSetChanged()
    }

    private fun removeItem(position: Int) {
        isModifyImages = true
        items.removeAt(position)
        notifyItemRemoved(position)
        // Refreshes the button row so its counter shows the new photo count.
        notifyItemChanged(0)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(items: List<String>) {
        this.items.clear()
        this.items.add(null)
        // Loading existing images this way does not set isModifyImages.
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    inner class ButtonViewHolder(val binding: ButtonItemBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind() {
            // Subtracts the button slot on both sides, so three photos read "3 / 5".
            binding.tvImageCount.text = "${items.size - 1} / ${maxCount - 1}"
            binding.root.setOnSingleClickListener {
                // A size of six means five photos are present; a toast is shown instead of calling
                // onMenu.
                if (items.size == maxCount) {
                    binding.root.context.showShortToast("사진은 최대 5장까지만 올릴 수 있습니다.")
                } else {
                    adapterListener.onMenu(it)
                }
            }
        }
    }

    inner class ImageViewHolder(private val binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(path: String) {
            binding.executePendingBindings()
            binding.ivPhoto.setLoadImage(path)
            binding.btnDelete.setOnSingleClickListener {
                // The row is removed first, then the host is told which path went away.
                removeItem(bindingAdapterPosition)
                adapterListener.onRemove(path)
            }
        }
    }

    interface AdapterListener {
        fun onMenu(view: View)
        fun onRemove(path: String)
    }
}
