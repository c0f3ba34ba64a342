/*
 * Extension hook that takes a component registry builder and options and returns the builder
 * unchanged.
 */
package app.imageloader;

import org.jetbrains.annotations.NotNull;

public abstract class AppleComponentsKt {
   @NotNull
   public static final ComponentRegistry.Builder addAppleComponents(@NotNull ComponentRegistry.Builder $this$addAppleComponents, @NotNull RealImageLoader.Options options) {
      return $this$addAppleComponents;
   }
}
