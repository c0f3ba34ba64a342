package shaker.bar.com.presentation.view.review.write

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.URL

suspend fun loadBitmapFromUrl(url: String): Bitmap? {
    // use closes the stream even if decoding throws; undecodable data yields null.
    return FirebasePerfUrlConnection.openStream(URL(url)).use {
        BitmapFactory.decodeStream(it)
    }
}
