/*
 * Shows the top thumbnail only for a non-empty value and loads that value with Glide as a bitmap
 * into a ThumbnailTarget.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector

class ThumbnailObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.imgProductThumbnailTop.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
        // An empty value starts no load, so the hidden view keeps whatever image it held before.
        if (value.isNotEmpty()) {
            Glide
                .with(activity.binding.root.context)
                .asBitmap()
                .load(value)
                .into(ThumbnailTarget(activity))
        }
    }
}
