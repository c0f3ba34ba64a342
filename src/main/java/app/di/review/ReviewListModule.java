/*
 * Holds one static provider that takes no input and always returns true.
 */
package app.di.review;

public abstract class ReviewListModule {
    public static boolean provide() {
        return true;
    }
}
