/*
 * Static helpers that read the DragEvent inside a DragAndDropEvent and return its position packed
 * into a long, the raw event itself, or the set of MIME types in its clip description.
 */
package app.compose.dragdrop;

import android.content.ClipDescription;
import android.view.DragEvent;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public abstract class DragAndDropKt {
    /**
     * Reads the event's x and y and returns the single long value built from them.
     */
    public static final long getPositionInRoot(@NotNull DragAndDropEvent dragAndDropEvent) {
        return r0.h_2.Offset(dragAndDropEvent.getDragEvent$ui_release().getX(), dragAndDropEvent.getDragEvent$ui_release().getY());
    }

    @NotNull
    public static final DragEvent toAndroidDragEvent(@NotNull DragAndDropEvent dragAndDropEvent) {
        return dragAndDropEvent.getDragEvent$ui_release();
    }

    @NotNull
    public static final Set<String> mimeTypes(@NotNull DragAndDropEvent dragAndDropEvent) {
        ClipDescription description = dragAndDropEvent.getDragEvent$ui_release().getClipDescription();
        // A drag event may carry no clip description, so an empty set is returned instead of
        // reading counts from null.
        if (description == null) {
            return SetsKt.emptySet();
        }
        // The count only sizes the builder; because duplicate MIME types collapse, two text/plain
        // entries yield one element.
        Set<String> types = SetsKt.createSetBuilder(description.getMimeTypeCount());
        int mimeTypeCount = description.getMimeTypeCount();
        int i = 0;
        while (i < mimeTypeCount) {
            types.add(description.getMimeType(i));
            i++;
        }
        // build turns the builder into a read-only set.
        return SetsKt.build(types);
    }
}
