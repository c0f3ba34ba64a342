/*
 * Singleton with a private constructor, exposing one shared INSTANCE and a zero $stable constant.
 */
package app.assertions;

import org.jetbrains.annotations.NotNull;

public final class ComposeStable {
   public static final int $stable = 0;
   @NotNull
   public static final ComposeStable INSTANCE = new ComposeStable();

   private ComposeStable() {
   }
}
