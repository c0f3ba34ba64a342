/*
 * Eager singleton owning one InAppMessage created at class load, and every getInAppMessage call
 * returns that same instance.
 */
package tech.jalsano.sdk;

import org.jetbrains.annotations.NotNull;

public final class InAppModule {
    @NotNull
    public static final InAppModule INSTANCE = new InAppModule();

    @NotNull
    private static final InAppMessage inAppMessage = new InAppMessage();

    private InAppModule() {}

    @NotNull
    public final InAppMessage getInAppMessage() {
        return inAppMessage;
    }
}
