/*
 * Declares suspending storage operations for ObleRiaCache entries identified by a string key:
 * single lookup, several list queries, upsert, and deletion by key or in full. Each method takes a
 * Kotlin Continuation and returns Object, the Java form of a Kotlin suspend function.
 */
package ads.cache;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface CacheDao {

  Object getCache(
      @NotNull
      String key,
      @NotNull
      Continuation<? super ObleRiaCache> continuation);

  Object getAll(
      @NotNull
      Continuation<? super List<ObleRiaCache>> continuation);

  Object getAllVideoCaches(
      @NotNull
      Continuation<? super List<ObleRiaCache>> continuation);

  Object getAllImageCaches(
      @NotNull
      Continuation<? super List<ObleRiaCache>> continuation);

  Object getAllCachedVideoCaches(
      @NotNull
      Continuation<? super List<ObleRiaCache>> continuation);

  Object upsert(@NotNull ObleRiaCache adCache, @NotNull Continuation<? super Unit> continuation);

  Object delete(@NotNull String key, @NotNull Continuation<? super Unit> continuation);

  Object deleteAll(@NotNull Continuation<? super Unit> continuation);
}
