/*
 * Singleton reporting the SDK type, always "native", and a version string held in a private static
 * field that has no setter.
 */
package tech.jalsano.sdk;

import org.jetbrains.annotations.NotNull;

public final class SdkInfo {
    @NotNull
    public static final SdkInfo INSTANCE = new SdkInfo();

    @NotNull
    private static String sdkVersion = "1.18.0";

    @NotNull
    public final String getSdkType() {
        return "native";
    }

    @NotNull
    public final String getSdkVersion() {
        return sdkVersion;
    }

    private SdkInfo() {}
}
