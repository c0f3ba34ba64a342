package app.button

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object ButtonContents {
    /**
     * Displays button content with optional icons for start and end and a text label
     * in the center.
     * The sizes are determined by [buttonSize].
     *
     * @param buttonSize The size of the button determining the layout.
     * @param text The button label.
     * @param startIconRes Optional resource ID for the leading icon.
     * @param endIconRes Optional resource ID for the trailing icon.
     */
    @Composable
    fun ButtonContent(
        buttonSize: ButtonSize,
        text: String = "",
        startIconRes: Int? = null,
        endIconRes: Int? = null
    ) {
        // Start icon (optional)
        startIconRes?.let {
            // The size comes before the padding, so the 4dp is taken from inside iconSize. The
            // drawn icon shrinks and the slot does not grow. The padding sits on the side facing
            // the label.
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.Companion
                    .size(buttonSize.iconSize)
                    .padding(end = 4.dp)
            )
        }

        // Text label
        Text(
            text = text,
            style = buttonSize.textStyle,
            textAlign = TextAlign.Companion.Center
        )

        // End icon (optional)
        endIconRes?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.Companion
                    .size(buttonSize.iconSize)
                    .padding(start = 4.dp)
            )
        }
    }
}
