/*
 * Holds a static provide method that returns true on every call.
 */
package injector.search;

public abstract class SearchResultModule {

    public static boolean provide() {
        return true;
    }
}
