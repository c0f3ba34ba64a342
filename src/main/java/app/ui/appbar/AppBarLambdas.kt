/*
 * Provides ready-made slot contents for CenterAppBar: empty defaults for its optional slots, a
 * fixed sample title, a back button and two search buttons for the actions row. Each icon loads
 * from a vector resource at 24dp inside a 40dp IconButton and has a localized content description.
 */
package app.ui.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.resources.DrawableResources
import app.resources.StringResources
import app.ui.theme.title1_600

/**
 * Default for CenterAppBar's navigationIcon parameter; it emits nothing.
 */
val emptyContent: @Composable () -> Unit = {}
/**
 * Default for the actions slot; it has RowScope as receiver to match that parameter's type.
 */
val emptyScopeContent: @Composable RowScope.() -> Unit = {}

val titleText: @Composable () -> Unit = {
    Text(
        text = "Title Title Title",
        style = title1_600,
        color = Color.Black
    )
}
val backIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(DrawableResources.ic_nav_back_outline),
        contentDescription = stringResource(StringResources.desc_nav_back_icon),
        modifier = Modifier
            .size(24.dp)
    )
}

/**
 * Wraps backIcon, and the 40dp button gives a larger touch area than the 24dp icon.
 */
val backButton: @Composable () -> Unit = {
    IconButton(
        onClick = { },
        modifier = Modifier.size(40.dp),
        content = backIcon
    )
}

val searchIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(DrawableResources.ic_search_outline),
        contentDescription = stringResource(StringResources.desc_search_icon),
        modifier = Modifier.size(24.dp)
    )
}

/**
 * Renders the same resource, description and size as searchIcon.
 */
val searchIconAlt: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(DrawableResources.ic_search_outline),
        contentDescription = stringResource(StringResources.desc_search_icon),
        modifier = Modifier.size(24.dp)
    )
}

/**
 * Declared on RowScope so it fits CenterAppBar's actions slot, where the two buttons sit side by
 * side in that Row.
 */
val actionButtons: @Composable RowScope.() -> Unit = {
    IconButton(
        onClick = { },
        modifier = Modifier.size(40.dp),
        content = searchIcon
    )
    IconButton(
        onClick = { },
        modifier = Modifier.size(40.dp),
        content = searchIconAlt
    )
}
