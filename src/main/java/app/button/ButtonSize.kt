package app.button

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.PretendardTypography

/** Sizes of the solid buttons: height, side padding, icon size, corner radius and label style. */
enum class ButtonSize(
    val height: Dp,
    val horizontalPadding: Dp,
    val iconSize: Dp,
    val radius: Dp,
    val textStyle: TextStyle
) {
    H48(48.dp, 16.dp, 20.dp, 8.dp, PretendardTypography.body1_600)
}
