/*
 * Base font styling of color, size and font number, with open properties that CaptionStyle
 * overrides. The init block passes the font color through UiUtils.validateColor with a white
 * fallback. The nested Builder applies the same fallback in its color setter before build hands
 * all three values to the constructor.
 */
package player.config

import app.ads.cache.UiUtils

open class TextStyle(
    _fontColor: String? = null,
    _fontSize: Float? = null,
    _fontName: Int? = null
) {
    open var fontColor: String? = _fontColor
    open var fontSize: Float? = _fontSize
    open var fontName: Int? = _fontName

    init {
        fontColor = UiUtils.validateColor(fontColor, "#FFFFFF")
    }

    class Builder {
        private var fontColor: String? = null
        private var fontSize: Float? = null
        private var fontName: Int? = null

        fun setFontColor(color: String) = apply {
            fontColor = UiUtils.validateColor(color, "#FFFFFF")
        }

        fun setFontSize(_fontSize: Float) = apply {
            fontSize = _fontSize
        }

        fun setFontName(_fontName: Int) = apply {
            fontName = _fontName
        }

        fun build(): TextStyle {
            return TextStyle(fontColor, fontSize, fontName)
        }
    }

}
