/*
 * Runs the given block on a fresh SemanticsConfiguration, then chains a SemanticsModifier holding
 * that configuration onto the receiver.
 */
package app.semantics;

import V1.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public abstract class SemanticsModifierKt {
   @NotNull
   public static final x_2 semantics(@NotNull x_2 $this$semantics, @NotNull Function1<? super SemanticsPropertyReceiver, Unit> properties) {
      SemanticsConfiguration semantics = new SemanticsConfiguration();
      // The block runs before the modifier is created, so the modifier holds the already-filled
      // configuration.
      properties.invoke(semantics);
      return $this$semantics.then(new SemanticsModifier(semantics));
   }
}
