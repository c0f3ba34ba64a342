/*
 * Shows a fixed list of image strings, one per row. Each bound row asks Glide to load its string
 * into the row's photo view. The list is supplied at construction, and the adapter has no way to
 * change it afterwards.
 */
package app.photo.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PhotoViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions

class ImagePreviewAdapter(private val items: List<String>) :
    RecyclerView.Adapter<ImagePreviewAdapter.ImageViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.apply {
            bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            PhotoViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ImageViewHolder(private val binding: PhotoViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(image: String) {
            // The request is tied to the row view's context. Loading into the same target replaces
            // any earlier request for a recycled row.
            Glide.with(binding.root.context)
                .load(image)
                .apply(
                    RequestOptions()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                )
                .into(binding.viewPhoto)
        }
    }
}
