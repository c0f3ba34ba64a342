package app.ads.cache

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Environment
import ads.cache.ObleRiaCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import com.obleria.sdk.room.ObleRiaCacheDatabase
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import androidx.media3.datasource.cache.SimpleCache

/**
 * Unified cache manager for both video and image resources.
 * Manages caching with access-count based eviction and handles cleanup operations.
 */
internal object CacheManager {

    private lateinit var videoCacheDir: File
    private lateinit var imageCacheDir: File
    private var videoCacheMaxSize: Long = 0L
    private var imageCacheMaxSize: Long = 0L

    lateinit var cacheEvictor: ObleRiaCacheManager
    private lateinit var database: ObleRiaCacheDatabase
    lateinit var cache: SimpleCache

    internal var initializationSuccessful = AtomicBoolean(false)

    /**
     * Calculates the available external storage space.
     * @return Free space in bytes
     */
    private fun getExternalFreeSpace(): Long {
        val externalStorage = Environment.getExternalStorageDirectory()
        return externalStorage.freeSpace
    }

    /**
     * Evicts cached image files with a lower access count than the new entry,
     * least-used first, while the new data does not fit.
     *
     * Returns false if no entry has a lower access count or the new data still does not fit;
     * otherwise true.
     */
    internal suspend fun makeRoomFor(
        files: List<ObleRiaCache>,
        data: ByteArray,
        obleRiaCache: ObleRiaCache
    ): Boolean {
        val eligibleForEviction = files.filter { it.accessCount < obleRiaCache.accessCount }
        // The starting size counts every passed entry, not only the ones eligible for eviction.
        var currentSize = files.sumOf { it.fileSize }.toLong()

        if (eligibleForEviction.isEmpty()) return false

        val sortedFiles = eligibleForEviction.sortedWith(EntryAccessComparator())

        for (file in sortedFiles) {
            // Once the new data fits, the remaining entries are kept; the loop runs on but deletes
            // nothing more.
            if (currentSize + data.size > imageCacheMaxSize) {
                // Image files are named by the URL's hashCode() as a decimal string; addResource,
                // getResource and batch use the same key, so all must change together.
                val bitmapFile = File(imageCacheDir, file.fileUrl.hashCode().toString())

                if (bitmapFile.exists()) {
                    // The size only drops for entries whose file is still on disk.
                    currentSize -= file.fileSize.toLong()
                    bitmapFile.delete()
                    database.cacheDao().delete(file.fileUrl)
                }
            }
        }

        return currentSize + data.size <= imageCacheMaxSize
    }

    /**
     * Increments access count and updates the last access time.
     */
    private suspend fun recordAccess(url: String) {
        val entry = database.cacheDao().getCache(url)
        entry?.apply {
            accessCount += 1
            lastAccessTime = System.currentTimeMillis()
            database.cacheDao().upsert(this)
        }
    }

    /**
     * Marks the entry cached, upserts it and writes the data to the file.
     */
    internal suspend fun storeFile(
        bitmapFile: File,
        data: ByteArray,
        obleRiaCache: ObleRiaCache
    ) {
        obleRiaCache.isCached = true
        database.cacheDao().upsert(obleRiaCache)
        bitmapFile.writeBytes(data)
    }


    /**
     * Inserts an entry and triggers eviction if cache limit is exceeded.
     */
    fun addResource(url: String, data: ByteArray) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            val bitmapFile = File(imageCacheDir, url.hashCode().toString())
            val files = database.cacheDao().getAllImageCaches()
            val filteredFiles = files.filter { it.isCached }
            // Only entries marked cached count toward the image limit.
            var currentSize = filteredFiles.sumOf { it.fileSize }.toLong()

            // apply binds to the constructor call, so only a new entry gets counted here, starting
            // at 1; an existing row keeps its stored count.
            val obleRiaCache = database.cacheDao().getCache(url) ?: ObleRiaCache(
                fileUrl = url,
                accessCount = 0,
                lastAccessTime = System.currentTimeMillis(),
                lastBatchTime = System.currentTimeMillis(),
                fileSize = data.size.toLong(),
                isCached = false
            ).apply {
                accessCount += 1
                lastAccessTime = System.currentTimeMillis()
            }

            // Already cached
            if (bitmapFile.exists()) {
                // The file already exists, so it is marked cached without being rewritten.
                obleRiaCache.isCached = true
                database.cacheDao().upsert(obleRiaCache)
                return@launch
            }

            // Store if space allows
            if (data.size + currentSize < imageCacheMaxSize) {
                storeFile(bitmapFile, data, obleRiaCache)
                return@launch
            }

            // Try to make room
            val success = makeRoomFor(filteredFiles, data, obleRiaCache)
            // When no entry has a lower count, the data is neither written nor recorded.
            if (success) {
                storeFile(bitmapFile, data, obleRiaCache)
                return@launch
            }
        }
    }

    /**
     * Periodically cleans old entries and reduces access count over time.
     */
    fun batch() {
        val scope = CoroutineScope(Dispatchers.IO)

        scope.launch {
            // imageCache batch clean
            val images = database.cacheDao().getAllImageCaches()
            images.forEach { entry ->
                val now = System.currentTimeMillis()
                // 604,800,000 ms; the threshold below is 86,400,000 ms.
                val maxAge = 7 * 24 * 60 * 60 * 1000L // 7 days
                val timeThreshold = 24 * 60 * 60 * 1000L // 1 day

                // The 7-day branch must come first, since any entry it matches would also match
                // the 1-day branch.
                when {
                    // If the entry is too old (more than 7 days), delete it
                    entry.lastAccessTime < now - maxAge -> {
                        val file = File(imageCacheDir, entry.fileUrl.hashCode().toString())
                        if (file.exists()) {
                            file.delete()
                        }
                        database.cacheDao().delete(entry.fileUrl)
                    }

                    // If the entry is older than 1 day, decrease access count and update entry
                    entry.lastAccessTime < now - timeThreshold -> {
                        // Entries whose file is gone are marked uncached, which drops them from
                        // the size sum in addResource.
                        if (!File(imageCacheDir, entry.fileUrl.hashCode().toString()).exists()) {
                            entry.isCached = false
                        }

                        entry.lastBatchTime = now
                        // Halving truncates: 5 becomes 2 and 1 becomes 0.
                        entry.accessCount = (entry.accessCount * 0.5).toInt()
                        database.cacheDao().upsert(entry) // Update the entry in the database
                    }
                }
            }

            // videoCache batch clean
            val videos = database.cacheDao().getAllVideoCaches()
            cacheEvictor.batch(cache, videos)
        }
    }

    /**
     * Deletes cached files and clears the database.
     */
    fun clean() {
        imageCacheDir.deleteRecursively()
        videoCacheDir.deleteRecursively()
        imageCacheDir.mkdirs()
        videoCacheDir.mkdirs()

        // Blocks the caller until all rows are removed; the files are already gone by then.
        runBlocking {
            database.cacheDao().deleteAll()
        }
    }

    /**
     * Returns cached file data if available.
     * Also records a cache hit.
     */
    fun getResource(url: String): ByteArray? {
        val scope = CoroutineScope(Dispatchers.IO)
        // The read below does not wait for this access to be recorded.
        scope.launch {
            recordAccess(url)
        }

        val bitmapFile = File(imageCacheDir, url.hashCode().toString())

        return if (bitmapFile.exists()) {
            return bitmapFile.readBytes()
        } else {
            return null
        }
    }

    /**
     * Initializes cache storage and runs batch cleanup once.
     */
    fun initialize(context: Context) {
        // The flag is set only at the end, so a call that throws before then leaves it false and a
        // later call runs again.
        if (initializationSuccessful.get()) return

        database = ObleRiaCacheDatabase.getInstance(context)
        videoCacheDir = File(context.filesDir, ".obleria/videoCache")
        imageCacheDir = File(context.filesDir, ".obleria/imageCache")

        val availableFreeSpace = getExternalFreeSpace()

        // With 100 MiB free the limit is 1,048,576 bytes (786,432 video, 262,144 image); above 150
        // MiB it is fixed, giving 117,964,800 video and 39,321,600 image bytes.
        val baseCacheLimit = if (availableFreeSpace <= 150 * 1024 * 1024) {
            (availableFreeSpace * 0.01).toLong()
        } else {
            150 * 1024 * 1024L
        }

        videoCacheMaxSize = (baseCacheLimit * 0.75).toLong()
        imageCacheMaxSize = (baseCacheLimit * 0.25).toLong()

        // Create cache directories if they don't exist
        if (!videoCacheDir.exists()) {
            videoCacheDir.mkdirs()
        }

        if (!imageCacheDir.exists()) {
            imageCacheDir.mkdirs()
        }

        // The evictor must exist before SimpleCache is built, and both before batch(), which uses them.
        cacheEvictor = ObleRiaCacheManager(database, videoCacheMaxSize)
        cache = SimpleCache(videoCacheDir, cacheEvictor)

        // batch() only launches on its own IO scope, so this block returns once the work is
        // started, not finished.
        runBlocking {
            withContext(Dispatchers.IO) {
                batch()
            }
        }

        // Register lifecycle callbacks to batch clean on foreground
        val app = context.applicationContext as? Application
        app?.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            // Every resumed activity starts another cleanup pass.
            override fun onActivityResumed(activity: Activity) {
                batch()
            }

            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })

        // Mark initialization as successful
        initializationSuccessful.set(true)
    }

    /**
     * Comparator used to prioritize least-used entries for eviction.
     */
    class EntryAccessComparator : Comparator<ObleRiaCache> {
        override fun compare(m1: ObleRiaCache, m2: ObleRiaCache): Int {
            // Ascending order, so the least-used entries come first; sortedWith keeps ties in list
            // order.
            return compareValues(m1.accessCount, m2.accessCount)
        }
    }
}
