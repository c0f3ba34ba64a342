package app.button

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The colours of a button hierarchy; a pressed button takes the pressed colour as its container. */
interface ButtonColorSource {
    val containerColor: Color
    val contentColor: Color
    val disabledContainerColor: Color
    val disabledContentColor: Color
    val pressedColor: Color

    @Composable
    fun getButtonColors(isPressed: Boolean): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = if (isPressed) pressedColor else containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor
    )
}
