/*
 * Holds one static method, provide, which always returns true.
 */
package app.di.search;

public abstract class SearchSellerModule {
    public static boolean provide() {
        return true;
    }
}
