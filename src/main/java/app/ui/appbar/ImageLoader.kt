/*
 * Shows an image that a preview can render without loading anything. In inspection mode it draws
 * the given painter, or a bundled drawable if none is given. At runtime Coil's AsyncImage loads
 * `resource` as its model, and the painter is ignored.
 */
package app.ui.appbar

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import app.resources.DrawableResources
import coil.compose.AsyncImage

@Composable
fun ImageLoader(
    resource: Any,
    contentDescription: String?,
    painter: Painter? = null,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
) {
    // Inspection mode is true in Compose previews, where an async load cannot show a result. The
    // placeholder keeps previews from coming out blank.
    if (LocalInspectionMode.current) {
        val currentPainter = painter ?: painterResource(
            id = DrawableResources.sample1,
        )

        Image(
            painter = currentPainter,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale,
        )
    } else {
        // Any model type that Coil accepts, such as a URL string, can be passed as `resource`.
        AsyncImage(
            model = resource,
            contentDescription = contentDescription,
            contentScale = contentScale,
            modifier = modifier,
        )
    }
}
