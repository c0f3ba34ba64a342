/*
 * Composable body that draws a 24 dp Icon from a drawable resource, with a string resource as its
 * content description and the Gray600 palette color. The generic invoke unboxes its arguments and
 * passes them to the typed invoke, which either emits the icon or skips the group.
 */
package app.compose;

import U.x_2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.ui.theme.ColorPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds no state, so a single shared INSTANCE serves every call.
 */
final class IconRenderer implements Function2 {
   public static final IconRenderer INSTANCE = new IconRenderer();

   @Override
   public Object invoke(Object composer, Object changed) {
      // The change mask arrives boxed and is unboxed before delegating; returning Unit satisfies
      // the Function2 contract.
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      // Draw unless nothing changed and the composer allows skipping
      if (($changed & 11) != 2 || !$composer.getSkipping()) {
         x_2.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(2131231670, $composer, 0), StringResources_androidKt.stringResource(2132017602, $composer, 0), SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(24)), ColorPalette.getGray600(), $composer, 392, 0);
      } else {
         // Taken only when the checked change bits equal 2 and the composer reports that it is
         // skipping.
         $composer.skipToGroupEnd();
      }

   }
}
