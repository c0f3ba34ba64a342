package app.button

import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorPalette

/**
 * Each hierarchy is one fixed set of colours. Primary and Tertiary share the same disabled
 * colours, so a disabled button looks the same whatever its hierarchy.
 */
sealed class ButtonHierarchy(
    override val containerColor: Color,
    override val contentColor: Color,
    override val disabledContainerColor: Color,
    override val disabledContentColor: Color,
    override val pressedColor: Color
) : ButtonColorSource {
    data object Primary : ButtonHierarchy(
        containerColor = ColorPalette.Orange500,
        contentColor = Color.White,
        disabledContainerColor = ColorPalette.Gray400,
        disabledContentColor = Color.White,
        pressedColor = ColorPalette.Orange700
    )

    data object Tertiary : ButtonHierarchy(
        containerColor = ColorPalette.Gray100,
        contentColor = ColorPalette.Gray900,
        disabledContainerColor = ColorPalette.Gray400,
        disabledContentColor = Color.White,
        pressedColor = ColorPalette.Gray300
    )
}
