/*
 * Contract for a modifier node that can start a drag, decide whether to accept a transfer, and
 * receive every DragAndDropTarget lifecycle callback, including onDrop.
 */
package app.compose.dragdrop;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface DragAndDropModifierNode extends K0.k_2, DragAndDropTarget {
    /**
     * Decides from the event whether this node takes the transfer.
     */
    boolean acceptDragAndDropTransfer(@NotNull DragAndDropEvent draggingEvent);

    /**
     * Unlike the method of the same name on DragAndDropNode, this returns nothing, so callers get
     * no success flag.
     */
    void drag_12SF9DM(@NotNull DragTransferData viewToDragAndDropEvent, long rootOffset, @NotNull Function1<? super u0.i_2, Unit> prepareTransfer);

    @Override
    @NotNull
    Modifier.Node getNode();

    @Override
    void onChanged(@NotNull DragAndDropEvent draggingEvent);

    @Override
    boolean onDrop(@NotNull DragAndDropEvent draggingEvent);

    @Override
    void onEnded(@NotNull DragAndDropEvent draggingEvent);

    @Override
    void onEntered(@NotNull DragAndDropEvent draggingEvent);

    @Override
    void onExited(@NotNull DragAndDropEvent draggingEvent);

    @Override
    void onMoved(@NotNull DragAndDropEvent draggingEvent);

    @Override
    void onStarted(@NotNull DragAndDropEvent draggingEvent);
}
