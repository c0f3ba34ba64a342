/*
 * Holds no state; provide takes no inputs and always returns true.
 */
package app.di.invite;

public abstract class InviteModule {
  public static boolean provide() {
    return true;
  }
}
