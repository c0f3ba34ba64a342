/*
 * Callback that receives the previous and the new SdkState, both non-null.
 */
package tech.jalsano.sdk;

import org.jetbrains.annotations.NotNull;

public interface StateChangeListener {
    void onStateChanged(@NotNull SdkState oldState, @NotNull SdkState newState);
}
