package shaker.bar.com.presentation.view.product.detail

import android.view.View
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.domain.model.product.Item

internal class ProductDetailImageObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Pair<String, Item.DetailImageType>> {
    override suspend fun emit(value: Pair<String, Item.DetailImageType>) {
        val (url, type) = value
        // An empty URL hides the thumbnail and skips loading, so Glide is only called with a
        // non-empty URL.
        activity.binding.imgProductThumbnail.visibility =
            if (url.isEmpty()) View.GONE else View.VISIBLE
        if (url.isNotEmpty()) {
            Glide.with(activity.binding.root.context).asBitmap().load(url)
                .into(ThumbnailBitmapTarget(activity, type))
        }
    }
}
