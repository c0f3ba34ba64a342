package shaker.bar.com.settings

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** A returning signed-in user with the app running on its main screen, the home popup closed. */
internal fun signedIn(shopper: Shopper = Shopper()): Phone {
    shopper.signIn().withArea()
    return Phone().start().closePopups()
}

/** Waits out the main screen's start, closing the popups it puts up. */
fun Phone.closePopups(): Phone = apply { repeat(8) { if (dialogOpen()) back() else settle(1000) } }

/** A finger on [target]: the touch goes to the view under it, as touch dispatch does. */
fun Phone.touch(target: String): Phone = tap(target)

fun dialogOpen(): Boolean = ShadowDialog.getLatestDialog()?.isShowing == true

/** How many dialog fragments the screen on top shows. */
fun Phone.sheetsShown() = (top as FragmentActivity).supportFragmentManager.fragments.count { it is DialogFragment && it.dialog?.isShowing == true }

private fun Phone.semantics(): List<SemanticsNode> {
    fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
    return views().filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
}

private fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

/** Every text on screen: the views' and Compose's. */
fun Phone.texts(): List<String> =
    views().mapNotNull { (it as? TextView)?.text?.toString() } + semantics().flatMap { it.texts() }

/** Taps the Compose element that shows [text] with a finger at the centre of its bounds. */
fun Phone.press(text: String): Phone {
    fun node() = semantics().firstOrNull { n -> n.texts().any { it.contains(text) } } ?: error("no '$text' in ${texts()}")
    // Scrolled into view as a user would, then touched at its centre.
    (node().root as? ViewRootForTest)?.view?.requestRectangleOnScreen(node().boundsInRoot.let { android.graphics.Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt()) }, true)
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    val bounds = node().boundsInWindow
    check(touch(window(), bounds.center.x, bounds.center.y)) { "nothing takes the touch on '$text'\n${screen()}" }
    return settle()
}

/** Types into the Compose text field whose placeholder or label reads [hint]. */
fun Phone.enter(hint: String, text: String): Phone {
    fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    val field = semantics().first { n -> n.config.getOrNull(SemanticsActions.SetText) != null && n.all().any { hint in it.texts() } }
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    return settle()
}

fun Phone.webView(): WebView = views().filterIsInstance<WebView>().firstOrNull() ?: error("no web view on ${top?.javaClass?.name}")

fun Phone.loadedUrl(): String? = shadowOf(webView()).lastLoadedUrl

/** A link the page's own client gets, as a tap on it in the page: true when the client took it. */
fun Phone.follow(url: String): Boolean {
    val web = webView()
    return shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    })
}

/** A tap on a link inside the page: the app's web client decides first, else the page loads it. */
fun Phone.tapLink(url: String): Phone {
    if (!follow(url)) webView().loadUrl(url)
    return settle(8000)
}
