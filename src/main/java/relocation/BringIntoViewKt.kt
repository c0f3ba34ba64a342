package relocation

import androidx.compose.foundation.relocation.findBringIntoViewParent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.unit.toSize

/**
 * If this [DelegatableNode] is not attached, this function does nothing.
 * @param childRect The bounds of this composable in its own local coordinates. If null, uses
 *   the size of this composable while its layout is attached.
 */
suspend fun DelegatableNode.scrollIntoView(childRect: Rect? = null) {
    // requireLayoutCoordinates() throws on a detached node, so return early.
    if (!node.isAttached) return
    val layoutCoordinates = requireLayoutCoordinates()
    // Without a bring-into-view parent there is nothing to scroll.
    findBringIntoViewParent()?.bringChildIntoView(layoutCoordinates) {
        // The lambda may run after detachment; a detached layout yields null instead of a stale
        // size.
        childRect ?: layoutCoordinates.takeIf { it.isAttached }?.size?.toSize()?.toRect()
    }
}
