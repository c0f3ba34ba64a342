/*
 * Returns the application context as a SingletonImageLoader.Factory when it implements that
 * interface, and null otherwise.
 */
package app.imageloader;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public abstract class ImageLoaderFactoryKt {
   public static final SingletonImageLoader.Factory applicationImageLoaderFactory(@NotNull Context context) {
      Context applicationContext = context.getApplicationContext();
      boolean isFactory = applicationContext instanceof SingletonImageLoader.Factory;
      Object result = null;
      // A context that is not a factory is replaced with null before the cast, so the cast cannot
      // throw.
      if (!isFactory) {
         applicationContext = null;
      }

      SingletonImageLoader.Factory factory = (SingletonImageLoader.Factory)applicationContext;
      if (factory != null) {
         result = factory;
      }

      return (SingletonImageLoader.Factory)result;
   }
}
