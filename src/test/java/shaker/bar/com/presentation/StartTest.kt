package shaker.bar.com.presentation

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone

/**
 * The launch path: the launcher (splash) hands over to the main screen once its 5-second fallback runs out, and the
 * main screen asks a signed-out user to log in.
 */
@RunWith(AppTestRunner::class)
class StartTest {
    @Test
    fun theLauncherOpensTheMainScreen() {
        val phone = Phone().start().until { top?.javaClass?.simpleName == "LoginPlatformActivity" }
        assertEquals(listOf("MainActivity", "LoginPlatformActivity"), phone.activities.filter { !it.isFinishing }.map { it.javaClass.simpleName })
    }
}
