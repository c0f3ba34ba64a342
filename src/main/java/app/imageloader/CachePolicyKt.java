package app.imageloader;

public abstract class CachePolicyKt {
   static {
      // Touching the companion forces its class to initialize
      MediaContent.Factory.Companion companion = MediaContent.Factory.Companion;
   }

   /**
    * Always returns MediaContent.NONE and never consults options.
    */
   public static MediaContent resolveCachePolicy(v4.i_2 options) {
      return MediaContent.NONE;
   }
}
