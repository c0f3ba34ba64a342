/*
 * Holder for an Android DragEvent, from which the drag-and-drop helpers read the position, the
 * clip data and the raw event.
 */
package app.compose.dragdrop;

import android.view.DragEvent;

import org.jetbrains.annotations.NotNull;

public final class DragAndDropEvent {
    public static final int $stable = 8;
    /**
     * Set once in the constructor and never replaced.
     */
    private final DragEvent dragEvent;

    public DragAndDropEvent(@NotNull DragEvent dragEvent) {
        this.dragEvent = dragEvent;
    }

    @NotNull
    public final DragEvent getDragEvent$ui_release() {
        return this.dragEvent;
    }
}
