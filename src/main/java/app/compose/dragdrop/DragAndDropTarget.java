/*
 * Callbacks a drop target receives over a drag's lifetime, from start through enter, move, change,
 * exit and drop to end.
 */
package app.compose.dragdrop;

import org.jetbrains.annotations.NotNull;

public interface DragAndDropTarget {
    void onChanged(@NotNull DragAndDropEvent draggingEvent);

    /**
     * The only callback that returns a value.
     */
    boolean onDrop(@NotNull DragAndDropEvent draggingEvent);

    void onEnded(@NotNull DragAndDropEvent draggingEvent);

    void onEntered(@NotNull DragAndDropEvent draggingEvent);

    void onExited(@NotNull DragAndDropEvent draggingEvent);

    void onMoved(@NotNull DragAndDropEvent draggingEvent);

    void onStarted(@NotNull DragAndDropEvent draggingEvent);
}
