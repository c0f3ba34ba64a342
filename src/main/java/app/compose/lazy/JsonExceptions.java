/*
 * Exposes a scrollable lazy container's padding, viewport size, current and maximum scroll
 * offsets, a suspending jump to an item index, and collection semantics.
 */
package app.compose.lazy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import androidx.compose.ui.semantics.CollectionInfo;

public interface JsonExceptions {
    int getContentPadding();

    int getViewport();

    float getMaxScrollOffset();

    Object scrollToItem(int index, @NotNull Continuation<? super Unit> continuation);

    float getScrollOffset();

    @NotNull
    CollectionInfo collectionInfo();
}
