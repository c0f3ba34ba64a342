/*
 * Draws a bordered, rounded text input whose text is owned by the caller: it shows the passed
 * value and sends every edit, including clearing, back through onValueChange. Border colour comes
 * from the error flag first, then from a focus flag kept locally and also reported to the caller.
 * A grey placeholder sits under the text only while the value is empty. Single-line fields that
 * are enabled and non-empty get a 32dp clear button on the right, and both the end paddings shrink
 * to make room for it.
 */
package app.toast

import app.ui.theme.ColorPalette
import app.ui.theme.PretendardTypography
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import shaker.bar.com.R

/**
 * The field never changes its own text, so if the caller ignores onValueChange, typing and the
 * clear button have no visible effect.
 */
@Composable
fun BaseInputField(
    value: String,
    onValueChange: (String) -> Unit,
    onFocusChanged: (isFocused: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    textStyle: TextStyle = PretendardTypography.body2_400,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    singleLine: Boolean = false,
    enabled: Boolean = true,
    isError: Boolean = false,
) {
    // Remembered focus flag that only picks the border colour; it starts false and changes only
    // through the focus callback below.
    var isFocused by remember { mutableStateOf(false) }
    // Remembered so the clear button keeps the same interaction source across recompositions; with
    // indication set to null it shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val clearIcon = painterResource(id = R.drawable.ic_delete_circle)
    val fieldColor = if (enabled) Color.White else ColorPalette.gray100
    // Error wins over focus: with isError true the border is red500 whether or not the field is
    // focused.
    val fieldBorderColor = if (isError) {
        ColorPalette.red500
    } else {
        if (isFocused) ColorPalette.gray700 else ColorPalette.gray300
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The caller's modifier goes on this Row, so any size it sets covers the whole bordered
        // box, including the clear button. Example: single-line with "abc" gives 6dp Row end
        // padding plus 6dp text end padding before the 32dp button, instead of 12dp and 0dp.
        Row(
            modifier = modifier
                .border(
                    1.dp,
                    fieldBorderColor,
                    shape = RoundedCornerShape(8.dp)
                )
                .background(fieldColor, shape = RoundedCornerShape(8.dp))
                .padding(
                    start = 12.dp,
                    top = 10.dp,
                    end = if (singleLine && value.isNotEmpty()) 6.dp else 12.dp,
                    bottom = 10.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the text all the width the clear button does not use.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .onFocusChanged {
                        // The local flag is set before the caller is told, so both see the same
                        // focus state in this pass.
                        isFocused = it.isFocused
                        onFocusChanged(it.isFocused)
                    }
                    .padding(end = if (singleLine && value.isNotEmpty()) 6.dp else 0.dp),
                contentAlignment = Alignment.TopStart
            ) {
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    enabled = enabled,
                    readOnly = false,
                    textStyle = textStyle,
                    keyboardOptions = keyboardOptions,
                    singleLine = singleLine,
                    visualTransformation = visualTransformation,
                    cursorBrush = SolidColor(ColorPalette.orange500),
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = if (singleLine) Alignment.CenterStart else Alignment.TopStart
                        ) {
                            // The placeholder uses the caller's textStyle so it lines up with
                            // typed text, and it is drawn beneath innerTextField in the same Box.
                            if (value.isEmpty()) {
                                Text(
                                    text = placeholder,
                                    color = ColorPalette.gray500,
                                    style = textStyle
                                )
                            }
                            // The editable text only appears if the decoration box calls this.
                            innerTextField()
                        }
                    },
                )
            }
            // Clear button for a non-empty, enabled single-line field
            if (enabled && singleLine && value.isNotEmpty()) {
                // Clearing sends an empty string to the caller rather than editing any state here.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.CenterVertically)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = {
                                onValueChange("")
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Color.Unspecified leaves the drawable in its own colours instead of tinting
                    // it.
                    Icon(
                        painter = clearIcon,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}
