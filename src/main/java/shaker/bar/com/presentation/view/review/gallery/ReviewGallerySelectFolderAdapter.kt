/*
 * Lists the photo folders held in the view model, and each row shows the folder's name, its image
 * count and a centre-cropped first image. Tapping a row stores that folder as current in the view
 * model and then calls the listener, so the listener runs after the folder has already changed.
 */
package shaker.bar.com.presentation.view.review.gallery

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ok.ReviewGalleryFolderItemBinding
import on.GalleryFolder
import on.ReviewGalleryViewModel
import com.bumptech.glide.request.RequestOptions
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class ReviewGallerySelectFolderAdapter(
    private val reviewViewModel: ReviewGalleryViewModel)
    : RecyclerView.Adapter<ReviewGallerySelectFolderAdapter.ViewHolder>() {

    /**
     * This is lateinit, so it must be set through setOnItemClickListener before any row is tapped.
     */
    private lateinit var onItemClickListener: FolderItemClickListener

    fun setOnItemClickListener(onItemClickListener: FolderItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }


    interface FolderItemClickListener {
        fun onItemClick()
    }

    inner class ViewHolder(private val binding: ReviewGalleryFolderItemBinding)
        : RecyclerView.ViewHolder(binding.root) {


        fun bind(item: GalleryFolder) {

            binding.tvFolderName.text = item.folderName
            binding.tvFolderCount.text = String.format("%d 개", item.folderCount)

            // 이미지뷰 셋팅
            Glide.with(binding.root.context)
                .load(item.folderFirstImage)
                .apply(RequestOptions().centerCrop())
                .into(binding.imgFolder)

            binding.root.setOnSingleClickListener {
                // Setting the folder first means code reacting to onItemClick sees the newly
                // chosen folder.
                reviewViewModel.setCurrentFolder(item)
                onItemClickListener.onItemClick()
            }
        }
    }


    override fun getItemCount(): Int {
        // Both the row count and the rows come from foldersLiveData, which must hold a non-null
        // list before this adapter is shown.
        return reviewViewModel.foldersLiveData.value!!.size
    }

    @SuppressLint("DefaultLocale")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bind(reviewViewModel.foldersLiveData.value!![position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ReviewGalleryFolderItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
    }


}
