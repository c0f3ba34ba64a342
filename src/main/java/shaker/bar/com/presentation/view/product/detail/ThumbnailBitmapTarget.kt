/*
 * Receives a bitmap loaded through Glide, puts it into the product thumbnail, and picks the
 * scaling from the image type given at construction. For OVER_WRITTEN images, view bounds follow
 * the bitmap, using FIT_CENTER for square bitmaps and CENTER_CROP otherwise. Any other type gets a
 * fixed 220dp height with FIT_CENTER.
 */
package shaker.bar.com.presentation.view.product.detail

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import shaker.bar.com.domain.model.product.Item
import app.util.getDp

class ThumbnailBitmapTarget(
    private val activity: ProductDetailNewActivity,
    private val type: Item.DetailImageType
) : CustomTarget<Bitmap>() {
    /**
     * Clearing the request leaves the thumbnail's current bitmap in place.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.binding.imgProductThumbnail.setImageBitmap(resource)
        if (type == Item.DetailImageType.OVER_WRITTEN) {
            // A 600x600 bitmap takes FIT_CENTER, while a 600x400 bitmap takes CENTER_CROP.
            if (resource.width == resource.height) {
                activity.binding.imgProductThumbnail.adjustViewBounds = true
                activity.binding.imgProductThumbnail.scaleType =
                    ImageView.ScaleType.FIT_CENTER
            } else {
                activity.binding.imgProductThumbnail.adjustViewBounds = true
                activity.binding.imgProductThumbnail.scaleType =
                    ImageView.ScaleType.CENTER_CROP
            }
        } else {
            activity.binding.imgProductThumbnail.layoutParams.height = 220.getDp()
            activity.binding.imgProductThumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }
}
