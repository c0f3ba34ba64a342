/*
 * Bundles a selection handle's layout handle, screen offset, anchor and visibility into one value.
 */
package R

import androidx.compose.ui.geometry.Offset
import app.compose.layout.LayoutHandle

data class SelectionHandleInfo(
    val handle: LayoutHandle,
    val position: Offset,
    val anchor: SelectionAnchor,
    val visible: Boolean
)
