/*
 * Collects a popup ad's styling through a Builder, which fills one ButtonOptions per side and
 * hands both to the private constructor in build.
 */
package popup

/** Colours and fonts of a popup ad's image border and its two buttons. */
class PopupOptions private constructor(
    val imageBorderColor: String?,
    val leftButton: ButtonOptions,
    val rightButton: ButtonOptions,
) {
    /**
     * Every field stays null until set, meaning no value was chosen.
     */
    class ButtonOptions(var color: String? = null, var fontColor: String? = null, var borderColor: String? = null, var fontRes: Int? = null)

    class Builder {
        private var imageBorderColor: String? = null
        private val left = ButtonOptions()
        /**
         * build passes these instances, not copies, so setter calls after build also change
         * options already built.
         */
        private val right = ButtonOptions()

        fun setImageBorderColor(color: String) = apply { imageBorderColor = color }
        fun setLeftButtonColor(color: String) = apply { left.color = color }
        fun setLeftButtonFontColor(color: String) = apply { left.fontColor = color }
        fun setLeftButtonBorderColor(color: String) = apply { left.borderColor = color }
        /**
         * Takes a font resource id, not a font name.
         */
        fun setLeftButtonFontName(fontRes: Int) = apply { left.fontRes = fontRes }
        fun setRightButtonColor(color: String) = apply { right.color = color }
        fun setRightButtonFontColor(color: String) = apply { right.fontColor = color }
        fun setRightButtonBorderColor(color: String) = apply { right.borderColor = color }
        fun setRightButtonFontName(fontRes: Int) = apply { right.fontRes = fontRes }
        fun build() = PopupOptions(imageBorderColor, left, right)
    }
}
