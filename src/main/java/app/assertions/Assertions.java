/*
 * Offers a static assert_ method that takes a boolean and has an empty body.
 */
package app.assertions;

public abstract class Assertions {
   public static final void assert_(boolean value) {
   }
}
