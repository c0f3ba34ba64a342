/*
 * Pairs a primary and a secondary color. The constructor keeps the values as given, while the
 * Builder passes each setter's input through validateColor with that color's default.
 */
package player.config

import app.ads.cache.UiUtils

class ThemeColors(
    var primaryColor: String? = "#2c68ff",
    var secondaryColor: String? = "#ffffff"
) {

    class Builder {
        private var primaryColor: String = ""
        private var secondaryColor: String = "#ffffff"

        fun setPrimaryColor(color: String) = apply {
            // The !! throws if validateColor returns null.
            primaryColor = UiUtils.validateColor(color, "#2c68ff")!!
        }

        fun setSecondaryColor(color: String) = apply {
            secondaryColor = UiUtils.validateColor(color, "#ffffff")!!
        }

        fun build(): ThemeColors = ThemeColors(primaryColor, secondaryColor)
    }
}
