/*
 * provide ignores all context and always returns true.
 */
package app.di.shortcut;

public abstract class ShortCutStoreMapModule {
  public static boolean provide() {
    return true;
  }
}
