package ui.style

import android.content.Context
import androidx.glance.unit.ColorProvider
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

data class ResourceColorProvider(@ColorRes val resId: Int): ColorProvider {
    /**
     * Wraps the ARGB int of the resource in a Compose Color.
     */
    override fun getColor(context: Context): androidx.compose.ui.graphics.Color =
        androidx.compose.ui.graphics.Color(ContextCompat.getColor(context, resId))
}
