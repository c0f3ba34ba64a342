package shaker.bar.com.sdk

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
}
