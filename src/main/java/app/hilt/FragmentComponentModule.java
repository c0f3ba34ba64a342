/*
 * Holds a single static provider that always returns true.
 */
package app.hilt;

public abstract class FragmentComponentModule {
  public static boolean provide() {
    return true;
  }
}
