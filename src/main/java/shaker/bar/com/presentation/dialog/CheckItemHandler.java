/*
 * Callback that receives a check item's id as a non-null string.
 */
package shaker.bar.com.presentation.dialog;

import org.jetbrains.annotations.NotNull;

public interface CheckItemHandler {
    void getCheckItemId(@NotNull String checkItemId);
}
