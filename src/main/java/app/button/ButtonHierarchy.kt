/*
 * Defines the fixed color sets for each button hierarchy level; each singleton passes its enabled,
 * disabled and pressed colors to the shared base, which implements ButtonColorSource so
 * SolidButton can read them through getButtonColors.
 */
package app.button

import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorPalette

sealed class ButtonHierarchy(
    override val containerColor: Color,
    override val contentColor: Color,
    override val disabledContainerColor: Color,
    override val disabledContentColor: Color,
    override val pressedColor: Color
) : ButtonColorSource {
    data object Primary : ButtonHierarchy(
        containerColor = ColorPalette.orange500,
        contentColor = Color.White,
        disabledContainerColor = ColorPalette.gray400,
        disabledContentColor = Color.White,
        pressedColor = ColorPalette.orange700
    )

    /**
     * Tertiary shares Primary's disabled colors, so only its enabled and pressed colors differ.
     */
    data object Tertiary : ButtonHierarchy(
        containerColor = ColorPalette.gray100,
        contentColor = ColorPalette.gray900,
        disabledContainerColor = ColorPalette.gray400,
        disabledContentColor = Color.White,
        pressedColor = ColorPalette.gray300
    )
}
