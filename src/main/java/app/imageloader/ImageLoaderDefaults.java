/*
 * Builds a default image loader tagged with a marker extra, and lets callers test whether a loader
 * carries that tag.
 */
package app.imageloader;

import android.content.Context;

import kotlin.Unit;

public abstract class ImageLoaderDefaults {
   static final SingletonImageLoader.Factory defaultFactory = context -> buildDefaultImageLoader(context);
   // Marks image loaders that were built by the default factory
   private static final Extras.Key unitExtraKey = new Extras.Key(Unit.INSTANCE);

   private static final ImageLoader buildDefaultImageLoader(Context context) {
      ImageLoader.Builder builder = new ImageLoader.Builder(context);
      // Setting the marker before build is what lets isDefaultExtra later find it in the loader's
      // default extras.
      builder.getExtras().set(unitExtraKey, Unit.INSTANCE);
      return builder.build();
   }

   /**
    * Returns true only when the loader's default extras hold the marker key.
    */
   static final boolean isDefaultExtra(ImageLoader imageLoader) {
      return imageLoader.getDefaults().getExtras().get(unitExtraKey) != null;
   }
}
