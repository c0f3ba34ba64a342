package app.toast

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import app.ui.theme.PretendardTypography
import kotlinx.coroutines.delay

@Composable
fun ToastMessage(
    visible: Boolean,
    message: String,
    onTimeout: () -> Unit,
    modifier: Modifier = Modifier,
    duration: Long = 1500L
) {
    // Seeded from visible only on first composition; after that, only the effect writes it.
    val internalVisible = remember { mutableStateOf(visible) }

    // Shows the toast for the given duration, then hides it and reports the timeout
    LaunchedEffect(visible) {
        // Only a change of visible restarts this effect, so a caller must set visible back to
        // false before the same toast can show again. A false value hides the toast.
        if (visible) {
            internalVisible.value = true
            delay(duration)
            // The toast is hidden before onTimeout runs, so the fade-out starts even if the
            // callback sets visible to false, which restarts this effect to hide it again.
            internalVisible.value = false
            onTimeout()
        } else {
            internalVisible.value = false
        }
    }

    AnimatedVisibility(
        visible = internalVisible.value,
        modifier = modifier
            .wrapContentWidth()
            .padding(20.dp),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Box(
            modifier = Modifier
                .background(
                    ColorPalette.blackAlpha75,
                    RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 12.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = message,
                style = PretendardTypography.body2_400,
                color = ColorPalette.white
            )
        }
    }
}

@Composable
fun ToastMessagePreview() {
    ToastMessage(
        visible = true,
        message = "This is a toast message",
        onTimeout = {}
    )
}
