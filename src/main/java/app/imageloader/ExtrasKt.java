/*
 * Helpers that read, default and merge Extras. Each lookup tries a chain of sources and ends at
 * the key's own default.
 */
package app.imageloader;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

import v4.u_2;

public abstract class ExtrasKt {
   /**
    * Checks the request's own extras first, then the extras of its defaults, then the key's
    * default. A stored null counts as missing.
    */
   public static final <T> T getExtra(@NotNull v4.i_2 $this$extra, @NotNull Extras.Key key) {
      Object value = $this$extra.getExtras().get(key);
      if (value == null) {
         value = $this$extra.getDefaults().getExtras().get(key);
         if (value == null) {
            value = key.getDefault();
         }
      }

      return (T)value;
   }

   public static final <T> T getOrDefault(@NotNull Extras $this$getOrDefault, @NotNull Extras.Key key) {
      Object value = $this$getOrDefault.get(key);
      return value != null ? (T)value : (T)key.getDefault();
   }

   @NotNull
   public static final Extras orEmpty(Extras $this$orEmpty) {
      if ($this$orEmpty == null) {
         $this$orEmpty = Extras.EMPTY;
      }

      return $this$orEmpty;
   }

   @NotNull
   public static final Extras plus(@NotNull Extras $this$plus, @NotNull Extras other) {
      // When a key appears in both maps, the value from other wins, because the right-hand map
      // overrides in MapsKt.plus.
      return (new Extras.Builder(MapsKt.plus($this$plus.asMap(), other.asMap()))).build();
   }

   /**
    * Unlike the other getExtra, this one checks only the receiver's own extras before falling back
    * to the key's default.
    */
   public static final <T> T getExtra(@NotNull u_2 $this$extra, @NotNull Extras.Key key) {
      Object value = $this$extra.getExtras().get(key);
      if (value != null) {
         return (T)value;
      } else {
         return (T)key.getDefault();
      }
   }
}
