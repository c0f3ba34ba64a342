/*
 * Contract for the node that runs drag and drop: it supplies a Modifier, starts drags, and records
 * which modifier nodes have registered interest.
 */
package app.compose.dragdrop;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface DragAndDropNode {
    /**
     * Returns a boolean, unlike the void method of the same name on DragAndDropModifierNode.
     */
    boolean drag_12SF9DM(@NotNull DragTransferData viewToDragAndDropEvent, long rootOffset, @NotNull Function1<? super u0.i_2, Unit> prepareTransfer);

    @NotNull
    Modifier getModifier();

    boolean isInterestedNode(@NotNull DragAndDropModifierNode node);

    void registerNodeInterest(@NotNull DragAndDropModifierNode node);
}
