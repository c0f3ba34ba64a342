package shaker.bar.com.sdk

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone

/** A screen's events reach Mixpanel, the real library: they wait with their properties in the queue it keeps on the phone. */
@RunWith(AppTestRunner::class)
class AnalyticsTest {
    @Test
    fun theSplashsEventsLandInMixpanelsQueue() {
        Phone().start().settle(3000)
        // Mixpanel queues its own automatic events too; the app's come in the order the splash sends them.
        val events = mixpanelEvents().filter { it.getString("event") in setOf("page_view", "splash_view") }
        assertEquals(listOf("page_view", "splash_view"), events.map { it.getString("event") })
        assertEquals("스플래시 페이지", events[0].getJSONObject("properties").getString("page_type"))
        assertEquals("dummy-mixpanel-token", events[1].getJSONObject("properties").getString("token"))
    }
}
