/*
 * Lays out a top app bar that is at least 44dp tall and spans the full width. Its three slots sit
 * in one Box and are aligned separately: navigation at the start, title at the center, actions at
 * the end. Because the slots overlap instead of sharing a Row, the title stays centered however
 * wide the side slots are.
 */
package app.ui.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CenterAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = emptyContent,
    actions: @Composable RowScope.() -> Unit = emptyScopeContent,
) {
    // The caller's modifier is applied before the minimum height and full width are added.
    Box(
        modifier = modifier
            .defaultMinSize(minHeight = 44.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // navigationIcon
        Box(modifier = Modifier.align(Alignment.CenterStart)) {
            navigationIcon()
        }

        // title - 가운데 배치
        Box(modifier = Modifier.align(Alignment.Center)) {
            // The title is not measured against the side slots, so a long title can draw over
            // them.
            title()
        }

        // actions
        Row(
            modifier = Modifier.align(Alignment.CenterEnd).padding(end = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Actions run left to right and are inset 8dp from the end edge.
            actions()
        }
    }
}
