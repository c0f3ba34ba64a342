/*
 * Caption styling: a TextStyle plus a background color, whose constructor hands the font values to
 * the parent and then redeclares them as overriding properties. The init block passes both colors
 * through UiUtils.validateColor with its own fallbacks. The nested Builder collects values, runs
 * colors through validateColor as they are set, and hands them to the constructor.
 */
package player.config

import app.ads.cache.UiUtils

class CaptionStyle(
    bgColor: String? = null,
    _fontColor: String? = null,
    _fontSize: Float? = null,
    _fontName: Int? = null,
) : TextStyle(_fontColor, _fontSize, _fontName) {
    var backgroundColor: String? = bgColor
    override var fontColor: String? = _fontColor
    override var fontSize: Float? = _fontSize
    override var fontName: Int? = _fontName

    init {
        // Validate colors with defaults
        backgroundColor = UiUtils.validateColor(backgroundColor, "#B3000000")
        fontColor = UiUtils.validateColor(fontColor, "#FFFFFF")
    }

    class Builder {
        private var backgroundColor: String? = null
        private var fontColor: String? = null
        private var fontSize: Float? = null
        private var fontName: Int? = null

        fun setBackgroundColor(color: String) = apply {
            // This fallback differs from the init block's, and build sends the result through the
            // init validation again.
            backgroundColor = UiUtils.validateColor(color, "#000000")
        }

        fun setFontColor(color: String) = apply {
            fontColor = UiUtils.validateColor(color, "#FFFFFF")
        }

        fun setFontName(_fontName: Int) = apply { fontName = _fontName }

        fun setFontSize(_fontSize: Float) = apply { fontSize = _fontSize }

        fun build() = CaptionStyle(backgroundColor, fontColor, fontSize, fontName)
    }
}
