/*
 * Wraps content in MaterialTheme, left at its Material 3 defaults.
 */
package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun EvsanoTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
