/*
 * Receives the bitmap that Glide loads for the top thumbnail and puts it into the image view with
 * center-crop scaling.
 */
package shaker.bar.com.presentation.view.product.detail

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ThumbnailTarget(
    private val activity: ProductDetailNewActivity
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.binding.imgProductThumbnailTop.setImageBitmap(resource)
        // adjustViewBounds lets the ImageView adjust its bounds to keep the bitmap's aspect ratio.
        activity.binding.imgProductThumbnailTop.adjustViewBounds = true
        activity.binding.imgProductThumbnailTop.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /**
     * Does nothing, so the bitmap already set on the view stays in place when Glide clears the
     * load.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
