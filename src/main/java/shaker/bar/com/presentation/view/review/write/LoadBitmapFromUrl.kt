/*
 * Downloads and decodes an image from a URL on the IO dispatcher, opening the stream through
 * Firebase Performance monitoring.
 */
package shaker.bar.com.presentation.view.review.write

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

suspend fun loadBitmapFromUrl(url: String): Bitmap? = withContext(Dispatchers.IO) {
    FirebasePerfUrlConnection.openStream(URL(url)).use {
        // Returns null when the bytes are not a decodable image, and use closes the stream
        // afterwards.
        BitmapFactory.decodeStream(it)
    }
}
