/*
 * Represents an ad's size in density-independent pixels, given directly, taken from a creative
 * image's pixel size, or the FLUID marker pair. The pixel getters turn the stored dp values back
 * into device pixels using the context's display metrics.
 */
package app.ads

import android.content.Context
import android.util.TypedValue
import com.obleria.sdk.model.response.ObleRiaResponse

class AdSize {
    val width: Int
    val height: Int

    constructor(width: Int, height: Int) {
        // Values down to -5 are accepted so the FLUID marker (-3, -4) can be built here; -6 in
        // either dimension throws.
        if (width < -5 || height < -5) {
            throw IllegalArgumentException("width and height should be positive integer")
        }
        this.width = width
        this.height = height
    }

    constructor(context: Context, resource: ObleRiaResponse.Creative.ImageInfo) {
        // Dividing image pixels by the density gives dp, and the fraction is truncated; for
        // example, 301 px at density 2.0 becomes 150.
        this.width = (resource.width / context.resources.displayMetrics.density).toInt()
        this.height = (resource.height / context.resources.displayMetrics.density).toInt()
    }

    val isFluid: Boolean
        get() = width == FLUID_WIDTH && height == FLUID_HEIGHT

    fun getHeightInPixels(context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            height.toFloat(), context.resources.displayMetrics).toInt()
    }

    fun getWidthInPixels(context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            width.toFloat(), context.resources.displayMetrics).toInt()
    }

    companion object {
        /**
         * Marker size for fluid ads; see [isFluid].
         */
        private const val FLUID_WIDTH = -3
        private const val FLUID_HEIGHT = -4
        val FLUID: AdSize = AdSize(
            FLUID_WIDTH,
            FLUID_HEIGHT
        )
    }
}
