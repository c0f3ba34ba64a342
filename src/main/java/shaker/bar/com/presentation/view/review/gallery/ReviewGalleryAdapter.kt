/*
 * Shows the review photo grid, where each cell is either a picture path from the view model's
 * gallery list or the camera entry. Tapping a picture toggles it in the view model's selected
 * list, up to maxCount. Both the grid contents and the selection live in ReviewGalleryViewModel,
 * so the adapter reads them on every bind and click. Camera taps are passed to the listener given
 * to setOnItemClickListener.
 */
package shaker.bar.com.presentation.view.review.gallery

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShopUtils as ColorParser
import com.bumptech.glide.RequestManager
import ok.ReviewGalleryItemBinding
import on.ReviewGalleryViewModel
import com.bumptech.glide.request.RequestOptions
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class ReviewGalleryAdapter(
    private val glide: RequestManager,
    private val viewModel: ReviewGalleryViewModel,
    private val maxCount: Int
) : RecyclerView.Adapter<ReviewGalleryAdapter.ViewHolder>() {


    /**
     * This is lateinit, so a camera tap before setOnItemClickListener has been called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onItemClickListener: OnItemClickListener

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    // 각 아이템 퍼블릭에 클릭이벤트를 전달하기위한 인터페이스
    interface OnItemClickListener {
        /**
         * 카메라 뷰 클릭 시 호출
         */
        fun onCameraClick()
    }

    @SuppressLint("DefaultLocale")
    inner class ViewHolder(private val binding: ReviewGalleryItemBinding)
        : RecyclerView.ViewHolder(binding.root) {


        fun bind(item: String) {

            if(item == IMAGE_IS_CAMERA_BUTTON) {
                // Cancels any load still pending on this recycled view, so an earlier picture
                // request cannot replace the camera icon afterwards.
                glide.clear(binding.imgItem)
                binding.imgItem.setImageResource(R.drawable.ic_review_gallery_camera_button)
                binding.imgItem.setBackgroundColor(ColorParser.getParseColor("#B3000000"))
            } else {
                glide.load(item)
                    .apply(RequestOptions().centerCrop())
                    .into(binding.imgItem)
            }

            // 이미 선택된 이미지인지 체크
            if (viewModel.selectedImagesLiveData.value!!.contains(item)) {
                // The badge shows the 1-based position in selection order, for example the third
                // picked image, at index 2, shows 3.
                binding.layoutSelectedImage.visibility = View.VISIBLE
                binding.tvSelectedNumber.text =
                    String.format("%d", viewModel.selectedImagesLiveData.value!!.indexOf(item) + 1)
            } else {
                binding.layoutSelectedImage.visibility = View.GONE
            }

            binding.root.setOnSingleClickListener {
                // 카메라 클릭이면
                if(item == IMAGE_IS_CAMERA_BUTTON) {
                    onItemClickListener.onCameraClick()
                    return@setOnSingleClickListener
                }

                // 이미 선택된 이미지인지 체크
                if (viewModel.selectedImagesLiveData.value!!.contains(item)) {
                    binding.layoutSelectedImage.visibility = View.GONE

                    viewModel.selectedImagesLiveData.remove(item)

                } else {
                    // At the limit the selection stays unchanged and only a toast appears, so with
                    // maxCount 5 and five already chosen, a sixth tap is refused.
                    if (viewModel.selectedImagesLiveData.value!!.size >= maxCount) {
                        Toast.makeText(binding.root.context, "사진은 최대 ${maxCount}장 까지만 선택 가능합니다.", Toast.LENGTH_LONG).show()
                    } else {
                        binding.layoutSelectedImage.visibility = View.VISIBLE

                        // The badge number is read after adding, so a new pick shows the list's
                        // new last position.
                        viewModel.selectedImagesLiveData.add(item)
                        binding.tvSelectedNumber.text =
                            String.format("%d", viewModel.selectedImagesLiveData.value!!.indexOf(item) + 1)
                    }
                }

            }
        }
    }

    override fun getItemCount(): Int {
        // The gallery list must already be set in the view model, because a null value throws
        // here.
        return viewModel.galleryImagesLiveData.value!!.size
    }

    override fun getItemId(position: Int): Long {
        // The position is used as the id, so an id belongs to a slot rather than to a particular
        // image.
        return position.toLong()
    }

    @SuppressLint("DefaultLocale")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bind(viewModel.galleryImagesLiveData.value!![position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ReviewGalleryItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * This value is stored in the gallery list in place of a path, and both bind and the click
     * handler compare against it to draw and handle the camera cell.
     */
    companion object {
        // 카메라 버튼 아이템을 나타내는 값
        const val IMAGE_IS_CAMERA_BUTTON = "is_first_view_camera_button"
    }

}
