/*
 * Holds one composable lambda built around IconRenderer.INSTANCE, created once in a static field
 * and handed out through a getter.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class IconContent {
   @NotNull
   public static final IconContent INSTANCE = new IconContent();
   @NotNull
   public static Function2<Composer, Integer, Unit> lambda_1 = ComposableLambdaKt.composableLambdaInstance(1993755336, false, IconRenderer.INSTANCE);

   /**
    * Returns the same lambda object on every call, because the field is set only at class
    * initialization.
    */
   @NotNull
   public final Function2<Composer, Integer, Unit> getLambda_1$app_prodRelease() {
      return lambda_1;
   }
}
