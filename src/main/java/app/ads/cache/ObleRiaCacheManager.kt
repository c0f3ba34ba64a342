/*
 * Implements a Media3 cache evictor that keeps a running byte total in an atomic counter and
 * mirrors each URL's size, access count, timestamps and cached flag into rows of a Room-backed
 * table. onCacheInitialized seeds the total from the stored sizes, and onSpanAdded and
 * onSpanRemoved adjust it as spans come and go. Each added span updates its row and may trigger
 * eviction once the total passes maxCacheBytes. batch is called separately to age rows by last
 * access time. Database work goes through suspend helpers that are bridged with runBlocking, which
 * blocks the calling thread.
 */
package app.ads.cache

import ads.cache.ObleRiaCache
import com.obleria.sdk.room.ObleRiaCacheDatabase
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.runBlocking
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheEvictor
import androidx.media3.datasource.cache.CacheSpan

internal class ObleRiaCacheManager(
    private val database: ObleRiaCacheDatabase,
    private val maxCacheBytes: Long
) : CacheEvictor {

    /**
     * Running total of cached bytes; evictForEntry compares it with maxCacheBytes.
     */
    private var currentCacheBytes = AtomicLong(0L)

    private fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * Overwrites the counter with the sum of fileSize over every row returned by
     * getAllCachedVideoCaches.
     */
    override fun onCacheInitialized() {
        runBlocking {
            currentCacheBytes.set(
                database.cacheDao()
                    .getAllCachedVideoCaches()
                    .map { it.fileSize }
                    .sum()
            )
        }
    }

    override fun onStartFile(cache: Cache, key: String, position: Long, length: Long) {}

    override fun onSpanTouched(
        cache: Cache,
        oldSpan: CacheSpan,
        newSpan: CacheSpan
    ) {}

    override fun onSpanRemoved(
        cache: Cache,
        span: CacheSpan
    ) {
        // Only the counter changes; the row's stored fileSize is left as it was.
        currentCacheBytes.addAndGet(-span.length)
    }

    override fun onSpanAdded(
        cache: Cache,
        span: CacheSpan
    ) = runBlocking {
        // An unknown key gets a new row with an access count of 1 and the span's timestamp, and
        // fileSize starts at 0, so a first span at position 0 continues it.
        val obleRiaCache = getCache(span.key)
            ?: ObleRiaCache(
                fileUrl = span.key,
                accessCount = 1,
                lastBatchTime = span.lastTouchTimestamp,
                lastAccessTime = span.lastTouchTimestamp,
                fileSize = 0,
                contentType = 1,
                isCached = true
            )

        // A span that does not continue the recorded size restarts the size count
        if (obleRiaCache.fileSize != span.position) {
            // Example: the row records 1,000 bytes but the span starts at 0, so the count restarts
            // at 0 and ends up equal to this span's length.
            obleRiaCache.fileSize = 0L
        }

        currentCacheBytes.addAndGet(span.length)
        obleRiaCache.fileSize += span.length

        // A span past the start of a URL whose row is marked uncached is dropped from the cache,
        // yet the row is still saved with its new size.
        if (span.position != 0L && !obleRiaCache.isCached) {
            cache.removeResource(span.key)
            cache.removeSpan(span)
            upsert(obleRiaCache)
            return@runBlocking
        }

        obleRiaCache.isCached = true
        upsert(obleRiaCache)

        // Eviction runs only for spans that are not exactly 5 MiB long
        if (span.length != 5242880L) {
            evictForEntry(cache, obleRiaCache)
        }
    }

    override fun requiresCacheSpanTouches(): Boolean = false

    internal suspend fun batch(cache: Cache, caches: List<ObleRiaCache>) {
        caches.forEach { entry ->
            val now = currentTimeMillis()
            when {
                // Untouched for more than a week (7*24*60*60*1000 = 604,800,000 ms): the first
                // cached span is removed (onSpanRemoved subtracts its length), and the database
                // row is deleted even when no span remains.
                entry.lastAccessTime < now - 7 * 24 * 60 * 60 * 1000 -> {
                    cache.getCachedSpans(entry.fileUrl).firstOrNull()?.let { span ->
                        cache.removeSpan(span)
                    }
                    delete(entry.fileUrl)
                }
                // Idle between one and seven days: the access count halves with truncation (5
                // becomes 2), and the row is marked uncached if no span is left.
                entry.lastAccessTime < now - 24 * 60 * 60 * 1000 -> {
                    if (cache.getCachedSpans(entry.fileUrl).firstOrNull() == null) {
                        entry.isCached = false
                    }
                    entry.lastBatchTime = now
                    entry.accessCount = (entry.accessCount * 0.5).toInt()
                    upsert(entry)
                }
            }
        }
    }

    // Over the limit: drop less-accessed videos if together they free enough space,
    // otherwise drop the given entry itself.
    private suspend fun evictForEntry(
        cache: Cache,
        entry: ObleRiaCache
    ) {
        if (currentCacheBytes.get() <= maxCacheBytes) return

        // Candidates are rows with strictly fewer accesses than the entry, filtered in memory.
        val lowestVideos = database.cacheDao()
            .getAllCachedVideoCaches()
            .filter { it.accessCount < entry.accessCount }

        if (lowestVideos.isNotEmpty() && lowestVideos.sumOf { it.fileSize } >= entry.fileSize) {
            for (lowestVideo in lowestVideos) {
                // Removal stops as soon as the total is back within the limit, so some candidates
                // may keep their data.
                if (currentCacheBytes.get() <= maxCacheBytes) break
                cache.removeResource(lowestVideo.fileUrl)
                cache.getCachedSpans(lowestVideo.fileUrl).forEach(cache::removeSpan)
                lowestVideo.isCached = false
                upsert(lowestVideo)
            }
            return
        }

        // Fallback: the candidates are absent or too small to cover the entry's size.
        cache.removeResource(entry.fileUrl)
        cache.getCachedSpans(entry.fileUrl).forEach(cache::removeSpan)
        entry.isCached = false
        upsert(entry)
    }

    /**
     * Removes every span for the URL and marks the row uncached, but unlike evictForEntry it does
     * not call removeResource.
     */
    fun evictCache(cache: Cache, obleRiaCache: ObleRiaCache) {
        cache.getCachedSpans(obleRiaCache.fileUrl).forEach(cache::removeSpan)
        obleRiaCache.isCached = false
        runBlocking { upsert(obleRiaCache) }
    }

    internal suspend fun getCache(fileUrl: String): ObleRiaCache? {
        return database.cacheDao().getCache(fileUrl)
    }

    internal suspend fun upsert(cache: ObleRiaCache) {
        database.cacheDao().upsert(cache)
    }

    internal suspend fun delete(fileUrl: String) {
        database.cacheDao().delete(fileUrl)
    }
}
