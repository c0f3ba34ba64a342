/*
 * provide always returns true; it has no inputs or state.
 */
package app.splash;

abstract public class ConstantTrueProvider {
    public static boolean provide() {
        return true;
    }
}
