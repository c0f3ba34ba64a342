package app.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

object SolidButtons {
    /*
     * A customizable button composable with support for icons, size variation,
     * shape styling, and hierarchy-based coloring.
     *
     * Buttons are differentiated through color hierarchy (Primary, Tertiary),
     * size, and shape (Rounded, Circle). Optional icons can be
     * placed at the start or end of the button content.
     *
     * @param onClick Called when the button is clicked.
     * @param hierarchy Defines the visual hierarchy (Primary or Tertiary) which
     * determines color usage.
     * @param buttonSize Determines the size and padding of the button.
     * @param shape Defines the shape of the button (Rounded or Circle).
     * @param modifier Modifier to be applied to the button layout.
     * @param text The text displayed in the center of the button.
     * @param enabled Indicates whether the button is enabled for interaction.
     * @param startIconRes Optional resource ID for an icon at the start.
     * @param endIconRes Optional resource ID for an icon at the end.
     */
    @Composable
    fun SolidButton(
        onClick: () -> Unit,
        hierarchy: ButtonHierarchy,
        buttonSize: ButtonSize,
        shape: ButtonShape,
        modifier: Modifier = Modifier,
        text: String = "",
        enabled: Boolean = true,
        startIconRes: Int? = null,
        endIconRes: Int? = null
    ) {
        // The source is remembered so the same instance survives recomposition. Passing it to
        // Button makes isPressed follow the real touches on this button.
        val interactionSource = remember { MutableInteractionSource() }
        // Reading this state recomposes SolidButton on press and release, so getButtonColors is
        // called again with the current pressed flag.
        val isPressed by interactionSource.collectIsPressedAsState()
        // height comes after the caller's modifier, so a height set by the caller is overridden by
        // buttonSize. The PaddingValues sets only horizontal padding, so vertical padding is zero.
        Button(
            onClick = onClick,
            modifier = modifier.height(buttonSize.height),
            enabled = enabled,
            shape = ButtonShapes.getButtonShape(shape, buttonSize),
            colors = hierarchy.getButtonColors(isPressed),
            contentPadding = PaddingValues(
                horizontal = buttonSize.horizontalPadding
            ),
            content = {
                ButtonContents.ButtonContent(buttonSize, text, startIconRes, endIconRes)
            },
            interactionSource = interactionSource
        )
    }
}
