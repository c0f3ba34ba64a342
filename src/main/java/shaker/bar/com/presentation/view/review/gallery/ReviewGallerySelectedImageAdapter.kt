/*
 * Shows the images currently selected, reading them straight from the view model's selected list.
 * Each image has a cancel button that asks the view model to remove it. The adapter keeps no list
 * of its own, so changes to that list are what change this strip.
 */
package shaker.bar.com.presentation.view.review.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ok.ReviewGallerySelectedItemBinding
import on.ReviewGalleryViewModel
import com.bumptech.glide.request.RequestOptions
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class ReviewGallerySelectedImageAdapter(
    private val viewModel: ReviewGalleryViewModel
) : RecyclerView.Adapter<ReviewGallerySelectedImageAdapter.ViewHolder>() {


    inner class ViewHolder(private val binding: ReviewGallerySelectedItemBinding)
        : RecyclerView.ViewHolder(binding.root) {


        fun bind(item: String) {

            Glide.with(binding.root.context)
                .load(item)
                .apply(RequestOptions().centerCrop())
                .into(binding.imgSelected)
            binding.imgSelected.clipToOutline = true

            binding.btnCancel.setOnSingleClickListener {
                // Removes the image by value, so the tapped image is dropped wherever it now sits,
                // even if its position has shifted since bind.
                viewModel.selectedImagesLiveData.remove(item)

            }


        }
    }

    override fun getItemCount(): Int {
        return viewModel.selectedImagesLiveData.value!!.size
    }

    override fun getItemId(position: Int): Long {
        // The id follows the position, as in the grid adapter, so it names a slot rather than an
        // image.
        return position.toLong()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bind(viewModel.selectedImagesLiveData.value!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ReviewGallerySelectedItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
    }
}
