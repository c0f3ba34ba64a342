package shaker.bar.com.order

import android.webkit.WebView
import app.binding.TodayReadChecker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shaker.bar.com.R
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/**
 * Opens [link] for a shopper with a pickup area who closed the home popup for today ("오늘 그만보기"), so Main
 * goes straight on to the link, and waits (the splash runs first) until [screen] is on top.
 */
internal fun Shopper.open(link: String, screen: String): Phone {
    signIn().withArea()
    TodayReadChecker.Builder(RuntimeEnvironment.getApplication(), true).build().setTodayRead()
    return Phone().start(link).waitFor(screen)
}

internal fun Phone.waitFor(screen: String): Phone = until { top?.javaClass?.simpleName == screen }.apply {
    settle()
    assertEquals(screen(), screen, top?.javaClass?.simpleName)
}

/** Waits until [target] (an id or a text) is on the screen, as lists fill in after the screen opens. */
internal fun Phone.await(target: String): Phone = apply { find(target) }

/**
 * What the checkout page on top (whose script Robolectric does not run) gets back from its `android.getData()`:
 * the order the app posts into the page.
 */
internal fun Phone.orderForThePage(): JSONObject {
    val webView = top!!.findViewById<WebView>(R.id.webview)
    val bridge = shadowOf(webView).getJavascriptInterface("android")
    bridge.javaClass.getMethod("getData").invoke(bridge)
    settle()
    return JSONObject(shadowOf(webView).lastLoadedUrl.removePrefix("javascript:window.postMessage(").removeSuffix(")"))
}
