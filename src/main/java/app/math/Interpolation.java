/*
 * Singleton holding linear interpolation helpers.
 */
package app.math;

import org.jetbrains.annotations.NotNull;

public final class Interpolation {
   public static final int $stable = 0;
   @NotNull
   public static final Interpolation INSTANCE = new Interpolation();

   private Interpolation() {
   }

   /**
    * Maps value from the span value0..value1 onto range0..range1, clamping t to 0..1. Example:
    * value0=0, value1=10, value=15 gives t=1.5, which is clamped to 1; with range 100..200 the
    * result is 200.
    */
   public final float constrainedMap(float range0, float range1, float value0, float value1, float value) {
      return this.lerp(range0, range1, Math.max(0.0F, Math.min(1.0F, this.lerpInv(value0, value1, value))));
   }

   public final float lerp(float start, float end, float value) {
      return start + (end - start) * value;
   }

   public final float lerpInv(float start, float end, float value) {
      // Equal endpoints return 0 instead of dividing by zero.
      return start == end ? 0.0F : (value - start) / (end - start);
   }
}
