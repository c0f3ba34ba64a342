/*
 * Pages through a list of image URL strings, loading each one with Glide into a photo view. Each
 * photo is center-cropped, given 8dp rounded corners and decoded as ARGB_8888. A tap reports only
 * the page index through OnImageClickListener. The listener's owner maps that index back to its
 * own image list.
 */
package app.review.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PhotoBinding
import app.util.dp
import app.util.setOnSingleClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class ReviewImageAdapter(
    private val items: List<String>,
    private val adapterListener: OnImageClickListener,
) : RecyclerView.Adapter<ReviewImageAdapter.ImageViewHolder>() {

    inner class ImageViewHolder(private val binding: PhotoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(image: String) {
            // The transforms run in order: the crop comes first, so the corners are rounded on the
            // cropped bitmap.
            val requestOptions =
                RequestOptions()
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(8.dp)
                    ) //rounded corner 적용

            Glide.with(binding.root.context)
                .load(image)
                .apply(requestOptions)
                .into(binding.viewPhoto)

            binding.viewPhoto.setOnSingleClickListener {
                // The position is read when the tap happens, so it follows the holder's current
                // page rather than the page it was first bound to.
                adapterListener.onClick(bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PhotoBinding.inflate(inflater, parent, false)
        return ImageViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(items[position])
    }

    interface OnImageClickListener {
        fun onClick(position: Int)
    }
}
