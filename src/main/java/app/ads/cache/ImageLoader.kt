package app.ads.cache

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.ads.ObleRia
import java.net.URL

/** Loads an ad image into a Drawable (null when it fails), through the SDK's image cache. */
internal object ImageLoader {
    suspend fun loadDrawableFromUrl(context: Context, url: String): Drawable? = runCatching {
        val cached = ObleRia.cacheManager.getResource(url)
        val data = cached ?: URL(url).readBytes()
        val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size) ?: return@runCatching null
        if (cached == null) ObleRia.cacheManager.addResource(url, data)
        BitmapDrawable(context.resources, bitmap)
    }.getOrNull()
}
