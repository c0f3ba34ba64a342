package app.folder.reorder

/** Receives drag moves and the drop from DragCallback. */
interface ItemMoveListener {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
    fun onDropAdapter()
}
