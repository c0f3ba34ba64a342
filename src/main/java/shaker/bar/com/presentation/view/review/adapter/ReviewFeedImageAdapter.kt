/*
 * Shows a list of image URLs as swipeable pages, loading each one with Glide as a center-cropped
 * bitmap with 8dp rounded corners. Taps on an image are passed to the listener given at
 * construction as the image's adapter position. The list is fixed for the life of the adapter.
 */
package shaker.bar.com.presentation.view.review.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import app.util.dp
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.ui.binding.PhotoBinding as ItemReviewImageBinding
import com.bumptech.glide.request.RequestOptions
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class ReviewFeedImageAdapter(
    private val items: List<String>,
    private val adapterListener: ImageClickListener,
) : RecyclerView.Adapter<ReviewFeedImageAdapter.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemReviewImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class ViewHolder(private val binding: ItemReviewImageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(image: String) {
            Glide.with(binding.root.context)
                .load(image)
                .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).transform(CenterCrop(), RoundedCorners(8.dp)))
                .into(binding.viewPhoto)
            binding.viewPhoto.setOnSingleClickListener {
                // The position is read when the click happens, not when the holder is bound, so it
                // stays correct after the holder is reused for another page.
                adapterListener.onClick(bindingAdapterPosition)
            }
        }
    }

    interface ImageClickListener {
        fun onClick(position: Int)
    }
}
