/*
 * Stores and reads two decoding settings in image loader extras: an EXIF orientation strategy and
 * a maximum parallelism. The setters write into a builder's extras. The getters read the default
 * extras of the options and fall back to each key's own default when a value is unset.
 */
package app.imageloader;

import image.decode.r_2;

import org.jetbrains.annotations.NotNull;

public abstract class BitmapFactoryKt {
   /**
    * Its default is 4, which getBitmapFactoryMaxParallelism returns when nothing has been set.
    */
   private static final Extras.Key maxParallelismKey = new Extras.Key(4);
   /**
    * Its default is RESPECT_PERFORMANCE when no strategy has been set.
    */
   private static final Extras.Key exifOrientationKey = new Extras.Key(r_2.RESPECT_PERFORMANCE);

   @NotNull
   public static final ImageLoader.Builder bitmapFactoryExifOrientationStrategy(@NotNull ImageLoader.Builder $this$bitmapFactoryExifOrientationStrategy, @NotNull r_2 exifOrientationStrategy) {
      $this$bitmapFactoryExifOrientationStrategy.getExtras().set(exifOrientationKey, exifOrientationStrategy);
      return $this$bitmapFactoryExifOrientationStrategy;
   }

   @NotNull
   public static final ImageLoader.Builder bitmapFactoryMaxParallelism(@NotNull ImageLoader.Builder $this$bitmapFactoryMaxParallelism, int maxParallelism) {
      // Zero or negative values throw before anything is written, so the builder keeps whatever
      // value it held before.
      if (maxParallelism <= 0) {
         throw new IllegalArgumentException(("maxParallelism must be > 0.".toString()));
      } else {
         $this$bitmapFactoryMaxParallelism.getExtras().set(maxParallelismKey, maxParallelism);
         return $this$bitmapFactoryMaxParallelism;
      }
   }

   @NotNull
   public static final r_2 getBitmapFactoryExifOrientationStrategy(@NotNull RealImageLoader.Options options) {
      return (r_2)ExtrasKt.getOrDefault(options.getDefaults().getExtras(), exifOrientationKey);
   }

   public static final int getBitmapFactoryMaxParallelism(@NotNull RealImageLoader.Options options) {
      // The stored value is boxed, so it is read as a Number and then converted to int.
      return ((Number)ExtrasKt.getOrDefault(options.getDefaults().getExtras(), maxParallelismKey)).intValue();
   }
}
