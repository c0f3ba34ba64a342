/*
 * An immutable holder for AdImageInfo's values: an image's uri, its optional drawable, its size
 * and an optional landing URL.
 */
package ads.render

import android.graphics.drawable.Drawable
import app.domain.ads.AdImageInfo

internal data class AdImageData(
    override val uri: String,
    override val drawable: Drawable?,
    override val width: Int,
    override val height: Int,
    override val landingUrl: String?
) : AdImageInfo
