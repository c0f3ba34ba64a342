/*
 * Each helper ignores both the target and the event, so a target that delegates here does nothing
 * on those callbacks.
 */
package app.compose.dragdrop;

// No-op default implementations of the DragAndDropTarget callbacks.
public abstract class DragAndDropTargetKt {
    /**
     * There is no helper for onDrop, so every target still has to supply that callback itself.
     */
    public static void onChanged(DragAndDropTarget dragAndDropTarget, DragAndDropEvent event) {
    }

    public static void onEnded(DragAndDropTarget dragAndDropTarget, DragAndDropEvent event) {
    }

    public static void onEntered(DragAndDropTarget dragAndDropTarget, DragAndDropEvent event) {
    }

    public static void onExited(DragAndDropTarget dragAndDropTarget, DragAndDropEvent event) {
    }

    public static void onMoved(DragAndDropTarget dragAndDropTarget, DragAndDropEvent event) {
    }

    public static void onStarted(DragAndDropTarget dragAndDropTarget, DragAndDropEvent event) {
    }
}
