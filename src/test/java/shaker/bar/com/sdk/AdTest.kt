package shaker.bar.com.sdk

import androidx.media3.datasource.cache.SimpleCache
import app.ads.cache.ObleRiaCacheManager
import com.obleria.sdk.room.ObleRiaCacheDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper
import java.io.File

/** The home's top banner placement (seeded in the backend stand-in): the ad SDK requests it from the ad server, caches its image, and the banner shows it. */
@RunWith(AppTestRunner::class)
class AdTest {
    @Test
    fun theHomeTopAdIsRequestedCachedAndShownInTheBanner() {
        Shopper().signIn().withArea()
        val image = AppTestRunner.backend.baseUrl() + "static/ads/home_top/1.png"
        val cached = { phone: Phone -> phone.top?.let { File(it.filesDir, ".obleria/imageCache/${image.hashCode()}").exists() } == true }
        val phone = Phone().start().until { cached(this) }.settle(2000)
        assertTrue(cached(phone))
        // The banner reports the ad's page as viewed (banner_view, or banner_part_view while it scrolls in).
        val shown = mixpanelEvents().map { it.getJSONObject("properties") }.first { it.optBoolean("is_obleria") && it.has("banner_name") }
        assertEquals("홈 상단" to "home_top ad 1", shown.getString("type") to shown.getString("banner_name"))
    }

    /** A video left for over a week is dropped by the clean-up and frees its bytes once, so a later video over the limit is still evicted. */
    @Test
    fun aVideoDroppedByTheCleanUpKeepsTheLimit() {
        val app = RuntimeEnvironment.getApplication()
        val evictor = ObleRiaCacheManager(ObleRiaCacheDatabase.getInstance(app), 100)
        val cache = SimpleCache(File(app.cacheDir, "videoLimitTest"), evictor)
        fun write(key: String, size: Int) {
            val hole = cache.startReadWrite(key, 0, size.toLong())
            val file = cache.startFile(key, 0, size.toLong())
            file.writeBytes(ByteArray(size))
            cache.commitFile(file, size.toLong())
            cache.releaseHoleSpan(hole)
        }
        write("old.mp4", 60)
        runBlocking {
            val old = evictor.getCache("old.mp4")!!.apply { lastAccessTime = 0 }
            evictor.upsert(old)
            evictor.batch(cache, listOf(old))
        }
        write("new.mp4", 150)
        assertEquals(emptySet<Any>(), cache.getCachedSpans("new.mp4"))
        cache.release()
    }
}
