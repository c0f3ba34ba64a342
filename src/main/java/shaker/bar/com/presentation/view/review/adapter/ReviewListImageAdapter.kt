/*
 * Shows one review's image URLs as a nested list and, on a tap, reports the parent row position
 * given at construction together with the tapped image's index to ImageClickListener. Lists arrive
 * through submitList, and the string-equality diff callback decides which rows were added, removed
 * or changed.
 */
package shaker.bar.com.presentation.view.review.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageItemBinding as ReviewImageItemBinding
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class ReviewListImageAdapter(
    val adapterListener: ImageClickListener,
    val parentPosition: Int
): ListAdapter<String, ReviewListImageAdapter.ViewHolder>(diffCallback) {
    interface ImageClickListener {
        fun onItemClick(parentPosition: Int, childPosition: Int)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item skips binding and leaves the holder showing what it showed before.
        holder.bind(getItem(position)?: return)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ReviewImageItemBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ReviewImageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.imageURL = item
            binding.executePendingBindings()

            binding.btnImage.setOnSingleClickListener {
                // The child index is read at tap time, so it matches the image's place in the
                // current list.
                adapterListener.onItemClick(parentPosition, bindingAdapterPosition)
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<String>() {
            // A URL is both the identity and the content, so equal URLs count as the same item and
            // a changed URL becomes a removal plus an insertion.
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }
}
