package shaker.bar.com.run

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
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
        fun lookup() = views().firstOrNull { id != 0 && it.id == id }
            ?: views().firstOrNull { it is TextView && it.text?.toString() == target }
            ?: views().firstOrNull { it is TextView && it.text?.toString()?.contains(target) == true }
        until(20_000) { lookup() != null }
        return lookup() ?: error("no view '$target' on ${top?.javaClass?.name}")
    }

    /** Taps the view, or as a finger does, the nearest clickable view that holds it (a list row around its text). */
    fun tap(target: String): Phone = apply {
        var v: View = find(target)
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
    }.settle()

    fun type(target: String, text: String): Phone = apply { (find(target) as EditText).setText(text) }.settle()

    fun back(): Phone = apply {
        val dialog = openDialog()
        if (dialog != null) dialog.onBackPressed() else top?.onBackPressed()
    }.settle()

    fun screen(): String = buildString {
        appendLine("== ${top?.javaClass?.name ?: "(no activity)"}${openDialog()?.let { " + dialog ${it.javaClass.name}" } ?: ""}")
        for (v in views()) {
            val id = if (v.id > 0) runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull() else null
            val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            if (id != null || text != null) appendLine("  ${v.javaClass.simpleName} ${id ?: "-"} ${text?.let { "\"$it\"" } ?: ""}")
        }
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
