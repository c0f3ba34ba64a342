/*
 * Holds no state; provide always returns the constant true.
 */
package app.di.shortcut;

public abstract class ShortCutStoreModule {
  public static boolean provide() {
    return true;
  }
}
