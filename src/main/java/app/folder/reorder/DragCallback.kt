/*
 * Drives vertical drag reordering for a RecyclerView through ItemTouchHelper, forwarding each step
 * of a drag to the listener as a from/to position pair. When the gesture returns to idle it
 * signals a drop. Swiping is disabled and long-press dragging is off, so a drag begins only when
 * code calls startDrag on the helper.
 */
package app.folder.reorder

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class DragCallback(
    private val moveListener: ItemMoveListener
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val drag = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        return makeMovementFlags(drag, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning true tells ItemTouchHelper that the move took effect, so it keeps tracking the
        // dragged view at its new position.
        moveListener.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Idle follows the end of a drag, which is when the final order should be handed on.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            moveListener.onDropAdapter()
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun isLongPressDragEnabled(): Boolean = false
}
