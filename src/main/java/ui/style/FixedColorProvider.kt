/*
 * Supplies one fixed Compose color, whatever context it is asked with.
 */
package ui.style

import android.content.Context
import androidx.glance.unit.ColorProvider

data class FixedColorProvider(val color: androidx.compose.ui.graphics.Color): ColorProvider {
    override fun getColor(context: Context): androidx.compose.ui.graphics.Color = color
}
