package shaker.bar.com.run

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.snackbar.Snackbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Drives the app as a phone would under Robolectric: starts the launcher activity (or a link's VIEW intent),
 * launches each activity the app starts, finishes what the app finishes, and acts on the screen on top.
 */
class Phone {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    val top: Activity? get() = stack.lastOrNull()?.get()
    val activities: List<Activity> get() = stack.map { it.get() }

    init {
        AppTestRunner.crashes.clear()
    }

    fun start(link: String? = null): Phone {
        val intent = if (link == null) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("no launcher activity in the manifest")
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        }
        launch(intent)
        return settle()
    }

    private fun launch(intent: Intent) {
        val info = app.packageManager.resolveActivity(intent, 0) ?: error("no activity for $intent")
        intent.setClassName(app, info.activityInfo.name)
        @Suppress("UNCHECKED_CAST")
        val type = runCatching { Class.forName(info.activityInfo.name) as Class<Activity> }
            .getOrElse { error("${info.activityInfo.name} is not in the build yet (excluded-sources.txt)") }
        stack.lastOrNull()?.pause()?.stop()
        val controller = Robolectric.buildActivity(type, intent)
        // As on a phone, only the first activity is the root of its task; the ones it starts stack above it.
        shadowOf(controller.get()).setIsTaskRoot(stack.isEmpty())
        stack.add(controller.setup())
    }

    /** Lets the main looper and the app's background work run until nothing new happens. */
    fun settle(millis: Long = 1500): Phone {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            AppTestRunner.crashes.poll()?.let { throw AssertionError("the app crashed on a background thread", it) }
            shadowOf(Looper.getMainLooper()).idle()
            if (answerPermissionRequest()) continue
            val next = top?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(app).nextStartedActivity
            if (next != null) {
                launch(next)
                continue
            }
            // An activity the app finished leaves the stack, wherever it stands (a screen may finish the one below it).
            val finished = stack.indexOfLast { it.get().isFinishing }
            if (finished >= 0) {
                val current = stack.removeAt(finished)
                val done = current.get()
                if (finished < stack.size) {
                    current.destroy()
                    continue
                }
                current.pause().stop().destroy()
                // What the finished activity set as its result goes back to the one that started it for a result.
                stack.lastOrNull()?.get()?.let { caller ->
                    runCatching { shadowOf(caller).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent) }
                }
                stack.lastOrNull()?.restart()?.resume()
                continue
            }
            // Real work on background threads gets real time; the main looper's clock moves along with it.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return this
    }

    private var answered: ShadowActivity.PermissionsRequest? = null

    /**
     * Answers the top screen's permission request as a user who allows it: the asked permissions are granted and
     * the result goes back to the activity. Returns whether there was one.
     */
    private fun answerPermissionRequest(): Boolean {
        val activity = top ?: return false
        val shadow = shadowOf(activity)
        val last = shadow.lastRequestedPermission
        val asked = shadow.peekNextStartedActivity()?.takeIf { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS }
        val (permissions, requestCode) = when {
            asked != null -> {
                shadow.nextStartedActivity
                // Its request code stands in the list of activities started for a result (older entries drained).
                val forResult = generateSequence { shadow.nextStartedActivityForResult }.firstOrNull { it.intent.action == asked.action }
                answered = last
                asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES).orEmpty() to (forResult?.requestCode ?: last?.requestCode ?: 0)
            }
            last != null && last !== answered -> { answered = last; last.requestedPermissions to last.requestCode }
            else -> return false
        }
        shadowOf(app).grantPermissions(*permissions)
        activity.onRequestPermissionsResult(requestCode, permissions, IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })
        return true
    }

    private fun root(): View? = openDialog()?.window?.decorView ?: top?.window?.decorView

    /** The dialog open over the top activity (one that a screen below it opened is not seen). */
    private fun openDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && owner(it.context) === top }

    private fun owner(context: Context?): Activity? = context as? Activity ?: (context as? ContextWrapper)?.let { owner(it.baseContext) }

    fun views(): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        root()?.let { walk(it) }
        return out
    }

    /** Settles until [done] holds, at most [millis] (a busy machine takes longer than a phone). */
    fun until(millis: Long = 60_000, done: Phone.() -> Boolean): Phone {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) settle(250)
        return this
    }

    /** The view with this id or text; waits for it to show, as a user would. */
    fun find(target: String): View {
        val id = app.resources.getIdentifier(target, "id", app.packageName)
        // A view on the pager page shown comes first (not one on a page beside it), as a user sees it.
        fun List<View>.seen() = firstOrNull(::onPageShown) ?: firstOrNull()
        fun lookup() = views().let { all ->
            all.filter { id != 0 && it.id == id }.seen()
                ?: all.filter { it is TextView && it.text?.toString() == target }.seen()
                ?: all.filter { it is TextView && it.text?.toString()?.contains(target) == true }.seen()
        }
        until(20_000) { lookup() != null }
        return lookup() ?: error("no view '$target' on ${top?.javaClass?.name}")
    }

    /** Taps the view with this id or text as a finger does (see [tap] of a view). */
    fun tap(target: String): Phone = tap(find(target), target)

    /**
     * Taps [view] as a finger does: brings it into view as a user scrolls, then touches the centre of its rectangle
     * on the window on top, so the view under the finger gets the touch. Fails when the view has no size, when its
     * centre lies outside the window, or when nothing under the finger takes the touch.
     */
    fun tap(view: View, name: String = describe(view)): Phone = fingerOn(view, name).settle()

    /** [tap] without letting the app go on afterwards: what the tap starts can be read before the phone settles. */
    fun fingerOn(view: View, name: String = describe(view)): Phone {
        // A screen that just opened is drawn first, as a user waits for it.
        for (i in 0 until 30) if (view.width == 0 || view.height == 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        // The scroll is laid out; nothing else is started or finished before the finger lands.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val window = root() ?: view.rootView
        check(view.rootView === window) { "'$name' is not on the window on top\n${screen()}" }
        check(view.width > 0 && view.height > 0) { "'$name' has no size\n${screen()}" }
        val (x, y) = centre(view)
        check(inWindow(window, x, y)) { "'$name' lies off screen at ($x, $y)\n${screen()}" }
        check(touch(window, x.toFloat(), y.toFloat())) { "nothing under the finger at ($x, $y) takes the touch for '$name'\n${screen()}" }
        return this
    }

    /** A finger down and up at ([x], [y]) of [window]; returns whether a view took the touch. */
    fun touch(window: View, x: Float, y: Float): Boolean {
        val down = SystemClock.uptimeMillis()
        fun send(action: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).let { e ->
            window.dispatchTouchEvent(e).also { e.recycle() }
        }
        val taken = send(MotionEvent.ACTION_DOWN)
        shadowOf(Looper.getMainLooper()).idle()
        send(MotionEvent.ACTION_UP)
        // The view posts its click; it runs now, and what it starts waits for the next settle.
        shadowOf(Looper.getMainLooper()).idle()
        return taken
    }

    /** The window on top, where a finger lands. */
    fun window(): View = root() ?: error("no screen")

    private fun centre(v: View): Pair<Int, Int> {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        return at[0] + v.width / 2 to at[1] + v.height / 2
    }

    private fun inWindow(window: View, x: Int, y: Int) = x >= 0 && y >= 0 && x < window.width && y < window.height

    /** Whether [v] lies on the page its pagers show (a page beside it is kept attached but not seen). */
    private fun onPageShown(v: View) = (sequenceOf(v) + v.ancestors()).none { page ->
        val pager = page.parent
        (pager is ViewPager || (pager is RecyclerView && pager.parent is ViewPager2)) &&
            IntArray(2).also { page.getLocationInWindow(it) }[0].let { it + page.width <= 0 || it >= (root()?.width ?: 0) }
    }

    private fun View.ancestors(): Sequence<View> = generateSequence(parent as? View) { it.parent as? View }

    private fun describe(v: View): String =
        (if (v.id > 0) runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull() else null)
            ?: (v as? TextView)?.text?.toString() ?: v.javaClass.simpleName

    fun type(target: String, text: String): Phone = apply { (find(target) as EditText).setText(text) }.settle()

    fun back(): Phone = apply {
        val dialog = openDialog()
        if (dialog != null) dialog.onBackPressed() else top?.onBackPressed()
    }.settle()

    /**
     * The screen on top and its visible views (those of the pager pages shown), each marked where a user can't use it: `(no size)` for a view the
     * code listens on that is 0 wide or high, `(off screen)` for one outside the window that no scrolling brings in,
     * `(over "…")` for a text drawn over another text.
     */
    fun screen(): String = buildString {
        appendLine("== ${top?.javaClass?.name ?: "(no activity)"}${openDialog()?.let { " + dialog ${it.javaClass.name}" } ?: ""}")
        val shown = views().filter(::onPageShown)
        val texts = shown.filter { it is TextView && !it.text.isNullOrBlank() && !passing(it) }
            .mapNotNull { v -> Rect().takeIf { v.getGlobalVisibleRect(it) }?.let { v to it } }
        for (v in shown) {
            val id = if (v.id > 0) runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull() else null
            val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            if (id == null && text == null) continue
            val marks = buildString {
                if (v.hasOnClickListeners() && (v.width == 0 || v.height == 0)) append(" (no size)")
                else if (!reachable(v)) append(" (off screen)")
                texts.firstOrNull { it.first === v }?.let { (_, rect) ->
                    texts.firstOrNull { (other, r) -> other !== v && !related(v, other) && Rect.intersects(rect, r) }
                        ?.let { append(" (over \"${(it.first as TextView).text}\")") }
                }
            }
            appendLine("  ${v.javaClass.simpleName} ${id ?: "-"} ${text?.let { "\"$it\"" } ?: ""}$marks")
        }
    }

    /** A message the app shows over the screen for a moment (its toast text, a snackbar). */
    private val toastId = app.resources.getIdentifier("tvToastMessage", "id", app.packageName)

    private fun passing(v: View) = v.id == toastId || v.ancestors().any { it is Snackbar.SnackbarLayout }

    private fun related(a: View, b: View): Boolean = b.ancestors().any { it === a } || a.ancestors().any { it === b }

    /** Whether the view's centre is in the window, or a scrolling view on screen holds it (a user scrolls to it). */
    private fun reachable(v: View): Boolean {
        val window = root() ?: return false
        if (v.width == 0 || v.height == 0) return true
        fun inWindow(r: Rect) = Rect.intersects(r, Rect(0, 0, window.width, window.height))
        fun rect(s: View) = IntArray(2).also { s.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + s.width, it[1] + s.height) }
        val scrolled = v.ancestors().any {
            (it is ScrollView || it is NestedScrollView || it is HorizontalScrollView || it is RecyclerView ||
                it is AbsListView || it is ViewPager || it is WebView) && inWindow(rect(it)) && reachable(it)
        }
        val (x, y) = centre(v)
        return scrolled || inWindow(window, x, y)
    }

    /** Saves the screen as a PNG where Robolectric's native graphics can draw it. */
    fun png(file: File): Boolean = runCatching {
        val v = root() ?: return false
        val bitmap = Bitmap.createBitmap(maxOf(v.width, 1), maxOf(v.height, 1), Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.isSuccess
}
