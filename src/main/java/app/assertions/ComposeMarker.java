/*
 * Holds only a public $stable constant, set to zero.
 */
package app.assertions;

public final class ComposeMarker {
   public static final int $stable = 0;
}
