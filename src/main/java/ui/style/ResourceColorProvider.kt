package ui.style

import android.content.Context
import androidx.annotation.ColorRes

data class ResourceColorProvider(@ColorRes val resId: Int): ColorProvider {
    /**
     * Wraps the ARGB int from ColorResolver in a Compose Color.
     */
    override fun getColor(context: Context): androidx.compose.ui.graphics.Color =
        androidx.compose.ui.graphics.Color(ColorResolver.getColor(context, resId))
}
