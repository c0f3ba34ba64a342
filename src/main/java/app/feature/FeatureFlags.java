/*
 * Has one static provide method that takes no input and returns true.
 */
package app.feature;

public abstract class FeatureFlags {
   public static boolean provide() {
      return true;
   }
}
