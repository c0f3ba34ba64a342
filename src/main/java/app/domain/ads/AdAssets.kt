package app.domain.ads

import android.graphics.drawable.Drawable

/** An image asset of a native ad. */
interface AdImageInfo {
    val uri: String
    val drawable: Drawable?
    val width: Int
    val height: Int
    val landingUrl: String?
}

/** A text asset of a native ad. */
data class AdTextInfo(val value: CharSequence, val landingUrl: String?)
