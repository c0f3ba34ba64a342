/*
 * Creates a plain image loader from a context, and stores or reads a service-loader flag in
 * extras.
 */
package app.imageloader;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public abstract class ImageLoaderKt {
   /**
    * The flag's default is true, which applies when serviceLoaderEnabled was never called.
    */
   private static final Extras.Key serviceLoaderEnabledKey = new Extras.Key(true);

   @NotNull
   public static final ImageLoader ImageLoader(@NotNull Context context) {
      return (new ImageLoader.Builder(context)).build();
   }

   public static final boolean getServiceLoaderEnabled(@NotNull RealImageLoader.Options options) {
      // Reads the default extras of the options and falls back to the key's default of true.
      return (Boolean)ExtrasKt.getOrDefault(options.getDefaults().getExtras(), serviceLoaderEnabledKey);
   }

   @NotNull
   public static final ImageLoader.Builder serviceLoaderEnabled(@NotNull ImageLoader.Builder $this$serviceLoaderEnabled, boolean enable) {
      $this$serviceLoaderEnabled.getExtras().set(serviceLoaderEnabledKey, enable);
      return $this$serviceLoaderEnabled;
   }
}
