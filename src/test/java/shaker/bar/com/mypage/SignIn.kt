package shaker.bar.com.mypage

import app.binding.TodayReadChecker
import org.robolectric.RuntimeEnvironment
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** Opens a link while the app runs (launcher → main screen first), as a link tapped in a push or a web page. */
fun openLink(link: String): Phone =
    Phone().start().until { top?.javaClass?.simpleName in setOf("MainActivity", "LoginPlatformActivity") }.start(link)

/** The main screen of [shopper], a returning user signed in who closed the home popup for today. */
internal fun mainScreen(shopper: Shopper = Shopper()): Phone {
    shopper.signIn().withArea()
    TodayReadChecker.Builder(RuntimeEnvironment.getApplication(), true).build().setTodayRead()
    return Phone().start().until { top?.javaClass?.simpleName == "MainActivity" }
}

/** Opens [link] while the app runs for [shopper] (as [mainScreen]). */
internal fun openSignedIn(link: String, shopper: Shopper = Shopper()): Phone = mainScreen(shopper).start(link).settle(4000)
