/*
 * Holds a static provide() flag that always returns true.
 */
package shaker.bar.com.presentation.view.main.home.tab;

public abstract class HomeTabFeatureModule {

  public static boolean provide() {
    return true;
  }


}
