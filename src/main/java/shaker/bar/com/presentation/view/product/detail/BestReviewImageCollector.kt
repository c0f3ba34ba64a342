/*
 * Loads each emitted image string into the best review image view with Glide, and hides the view
 * when the string is empty.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector

class BestReviewImageCollector(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        with(activity) {
            binding.imgBestReview.visibility =
                if (value.isEmpty()) View.GONE else View.VISIBLE
            // An empty string skips Glide, so nothing clears the view's last image while it is
            // hidden.
            if (value.isNotEmpty()) {
                Glide.with(binding.root.context)
                    .load(value).into(binding.imgBestReview)
                binding.imgBestReview.clipToOutline = true
            }
        }
    }
}
