/*
 * Android UI helpers that convert dp to pixels, split a video URL into base and quality tier, find
 * a lifecycle owner behind a context, detect night mode and validate color strings.
 */
package app.ads.cache

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Color

import androidx.lifecycle.LifecycleOwner

internal object UiUtils {
    fun dpToPx(context: Context, dp: Int): Int {
        val metrics = context.resources.displayMetrics
        // toInt truncates the float result, so 10 dp at density 1.5 gives 15, and 1 dp at 0.75
        // gives 0.
        return android.util.TypedValue.applyDimension(
            android.util.TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            metrics
        ).toInt()
    }

    private val hdResolutions = setOf("720x1280", "1200x1200", "1280x720")
    private val sdResolutions = setOf("480x854", "900x900", "854x480")
    private val ldResolutions = setOf("360x640", "600x600", "640x360")

    fun extractBaseUrlAndQuality(url: String): Pair<String, Int> {
        // The greedy first group keeps everything before the last -WxH suffix. For example,
        // "v/clip-480x854.mp4" gives ("v/clip", SD), an unlisted size such as 1080x1920 gives
        // ORIGINAL, and a URL with no suffix is returned unchanged.
        val regex = """(.*)-(\d+x\d+)\.(mp4)$""".toRegex()
        return regex.find(url)?.let {
            val (baseUrl, res) = it.destructured
            val quality = when (res) {
                in hdResolutions -> HD
                in sdResolutions -> SD
                in ldResolutions -> LD
                else -> ORIGINAL
            }
            baseUrl  to quality
        } ?: (url to ORIGINAL)
    }

    fun findLifecycleOwner(context: Context?): LifecycleOwner? {
        var currentContext = context
        // Only ContextWrapper links are followed through baseContext, so an owner that is not a
        // ContextWrapper is never found.
        while (currentContext is ContextWrapper) {
            if (currentContext is LifecycleOwner) return currentContext
            currentContext = currentContext.baseContext
        }
        return null
    }

    fun isDarkMode(context: Context): Boolean {
        val currentNightMode = context.resources.configuration.uiMode.and(
            Configuration.UI_MODE_NIGHT_MASK
        )
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }

    fun validateColor(value: String?, defaultValue: String?): String? {
        return try {
            // parseColor throws on null or unparsable text, and defaultValue is then returned
            // without being checked.
            Color.parseColor(value)
            value
        } catch (_: Exception) {
            defaultValue
        }
    }

    const val HD = 1
    const val SD = 2
    const val LD = 3
    const val ORIGINAL = 4
}
