package app.ads.cache

import android.content.Context
import android.graphics.drawable.Drawable
import coil.imageLoader
import coil.request.ImageRequest

/** Loads an ad image into a Drawable (null when it fails). */
internal object ImageLoader {
    suspend fun loadDrawableFromUrl(context: Context, url: String): Drawable? =
        context.imageLoader.execute(ImageRequest.Builder(context).data(url).build()).drawable
}
