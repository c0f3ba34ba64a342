/*
 * Holds one static provider that takes no input and always returns true.
 */
package app.di.deeplink;

public abstract class DeepLinkModule {
    public static boolean provide() {
        return true;
    }
}
