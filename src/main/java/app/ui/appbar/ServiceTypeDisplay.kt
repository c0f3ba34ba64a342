package app.ui.appbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** What a service-type label shows: its icon, text, text colour and text style. */
interface ServiceTypeDisplay {
    fun getServiceTypeIconResource(): Int

    fun getServiceTypeText(): String

    fun getServiceTypeTextColor(): Color

    fun getServiceTypeTextStyle(): TextStyle
}
