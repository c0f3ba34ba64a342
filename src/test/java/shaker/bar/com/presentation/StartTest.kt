package shaker.bar.com.presentation

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone

/** The launch path: the launcher (splash) hands over to the main screen once its 5-second fallback runs out. */
@RunWith(AppTestRunner::class)
class StartTest {
    @Test
    fun theLauncherOpensTheMainScreen() {
        val phone = Phone().start().settle(7000)
        assertEquals("MainActivity", phone.top?.javaClass?.simpleName)
    }
}
