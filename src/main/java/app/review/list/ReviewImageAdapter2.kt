/*
 * Shows one review's image URLs in a nested list and reports each tap as two positions: the review
 * position fixed when the adapter was built, and the tapped image's current position. ListAdapter
 * diffs each submitted list by comparing the URL strings themselves.
 */
package app.review.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageItemBinding
import app.util.setOnSingleClickListener

class ReviewImageAdapter2(
    val adapterListener: OnItemClickListener,
    val parentPosition: Int,
) : ListAdapter<String, ReviewImageAdapter2.ImageViewHolder>(diffCallback) {
    companion object {
        /**
         * A URL string is both the identity and the content, so an equal string counts as the
         * same, unchanged item, and duplicate URLs in one list compare equal.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            ImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val image = getItem(position)
        // A null item is skipped, and its holder keeps whatever it showed before.
        if (image != null) {
            holder.bind(image)
        }
    }

    inner class ImageViewHolder(private val binding: ImageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(url: String) {
            binding.imageURL = url
            binding.executePendingBindings()
            binding.btnImage.setOnSingleClickListener { onImageClick(it) }
        }

        private fun onImageClick(view: View) {
            // parentPosition keeps its value from construction, while the image position is read
            // when the tap happens.
            adapterListener.onItemClick(parentPosition, bindingAdapterPosition)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(reviewPosition: Int, imagePosition: Int)
    }
}
