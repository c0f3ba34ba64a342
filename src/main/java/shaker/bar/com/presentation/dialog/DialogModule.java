/*
 * Holds one static method, provide, which always returns true.
 */
package shaker.bar.com.presentation.dialog;

public abstract class DialogModule {
    public static boolean provide() {
        return true;
    }
}
