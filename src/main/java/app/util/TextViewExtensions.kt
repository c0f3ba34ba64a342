/*
 * View and date helpers: dp conversion, fonts and margins across a TabLayout's tab views, and
 * spans that colour or restyle the first match of a substring in a TextView. The date helpers
 * share parseIsoDate, which tries its patterns in order and gives null when none fits; the
 * formatting and time-ago text then return the input, and remainingDays returns null. The @JvmName
 * marks give Java callers names that do not clash with the extension forms, and the objects only
 * forward.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import app.resources.FontResources
import com.google.android.material.tabs.TabLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed

/** dp to pixels with the system display metrics, truncated. */
val Int.dp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()

/**
 * The dp property already compiles to a static getDp(int), so this function needs another JVM
 * name; both give the same truncated pixels.
 */
@JvmName("toDp")
fun Int.getDp(): Int = dp

/** The selected tab's title is bold, the others regular. */
fun TabLayout.changeTabsFont(position: Int) {
    val tabStrip = getChildAt(0) as? ViewGroup ?: return
    // Only the tab whose index equals position turns bold; -1 or a position past the last tab
    // leaves every title regular.
    tabStrip.children.forEachIndexed { index, tabView ->
        val font = if (index == position) FontResources.pretendard_bold else FontResources.pretendard_regular
        (tabView as? ViewGroup)?.children?.filterIsInstance<TextView>()?.forEach {
            it.typeface = ResourcesCompat.getFont(context, font)
        }
    }
}

fun TabLayout.setTabMargin(margin: Int = 8.dp) {
    val tabStrip = getChildAt(0) as? ViewGroup ?: return
    tabStrip.children.forEachIndexed { index, tabView ->
        tabView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Only the last tab drops its end margin, so gaps fall between tabs: of three tabs, 0
            // and 1 get the margin and 2 gets 0.
            marginEnd = if (index == tabStrip.childCount - 1) 0 else margin
        }
    }
}

fun TabLayout.selectTabAt(position: Int) {
    getTabAt(position)?.select()
}

fun TextView.changePartialColor(target: String, color: Int) {
    // Only the first occurrence changes: in "a-b-a" with target "a" the span covers 0 to 1; no
    // match leaves the text as it is.
    val start = text.indexOf(target)
    if (start < 0) return
    // An existing Spannable is reused, so spans set earlier, such as one from changePartialStyle,
    // stay.
    val spannable = text as? Spannable ?: SpannableString(text)
    spannable.setSpan(ForegroundColorSpan(color), start, start + target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
}

fun TextView.changePartialStyle(context: Context, target: String, styleRes: Int) {
    val start = text.indexOf(target)
    if (start < 0) return
    val spannable = text as? Spannable ?: SpannableString(text)
    spannable.setSpan(TextAppearanceSpan(context, styleRes), start, start + target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
}

@JvmName("changePartialColorOf")
fun changePartialColor(textView: TextView, target: String, color: Int) = textView.changePartialColor(target, color)

@JvmName("changePartialStyleOf")
fun changePartialStyle(textView: TextView, context: Context, target: String, styleRes: Int) =
    textView.changePartialStyle(context, target, styleRes)

fun TextView.changeTextColor(colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

@JvmName("changeTextColorOf")
fun changeTextColor(textView: TextView, colorRes: Int) = textView.changeTextColor(colorRes)

/** Callers that name the two span helpers through one object. */
object TextColorUtil {
    fun changePartialColor(textView: TextView, target: String, color: Int) = textView.changePartialColor(target, color)
    fun changePartialStyle(textView: TextView, context: Context, target: String, styleRes: Int) =
        textView.changePartialStyle(context, target, styleRes)
}

private fun parseIsoDate(iso: String): Date? {
    // Order matters: parse may stop before the end of the text, so the day-only pattern must come
    // last or it would accept timestamps and drop their time.
    val patterns = listOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")
    for (pattern in patterns) {
        val format = SimpleDateFormat(pattern, Locale.KOREA)
        // Patterns with XXX read the offset from the text; the rest read the time in the device's
        // zone.
        if (!pattern.endsWith("XXX")) format.timeZone = TimeZone.getDefault()
        // A pattern that does not fit throws, runCatching swallows that and the loop moves on; a
        // match returns from parseIsoDate at once.
        runCatching { return format.parse(iso) }
    }
    return null
}

/** An ISO-8601 date in the given pattern; text that does not parse is returned as it is. */
fun String.isoFormatToCustomDateFormat(pattern: String): String =
    parseIsoDate(this)?.let { SimpleDateFormat(pattern, Locale.KOREA).format(it) } ?: this

@JvmName("isoFormatToCustomDateFormatOf")
fun isoFormatToCustomDateFormat(date: String, pattern: String): String = date.isoFormatToCustomDateFormat(pattern)

fun String.toCustomFormat(pattern: String): String = isoFormatToCustomDateFormat(pattern)

/** Whole days from now until the ISO-8601 date, or null when it does not parse. */
fun remainingDays(date: String?): Int? {
    val target = date?.let { parseIsoDate(it) } ?: return null
    // toDays truncates toward zero: 36 hours ahead gives 1, 12 hours either way gives 0, and 36
    // hours behind gives -1.
    return TimeUnit.MILLISECONDS.toDays(target.time - System.currentTimeMillis()).toInt()
}

/**
 * Both forms would compile to remainingDays(String), so this one takes another JVM name.
 */
@JvmName("remainingDaysOf")
fun String.remainingDays(): Int? = remainingDays(this)

/** Epoch milliseconds as an ISO-8601 UTC instant, as NotificationRepository reads it. */
fun Long.convertToTimeFormat(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.KOREA).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(this))

/** Callers that name the lifecycle helpers through one object. */
object LifecycleUtils {
    fun repeatOnCreated(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) = owner.repeatOnCreated(block)
    fun repeatOnResumed(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) = owner.repeatOnResumed(block)
}

/** How long ago an ISO-8601 purchase date was: 오늘, N일 전, N개월 전 or N년 전; text that does not parse is returned as it is. */
fun formatPurchaseTimeAgo(date: String): String {
    val purchased = parseIsoDate(date) ?: return date
    // A future date gives zero or fewer days and so reads as 오늘.
    val days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - purchased.time)
    return when {
        days < 1 -> "오늘"
        days < 30 -> "${days}일 전"
        // Integer division: 45 days gives 1개월 전, 364 days 12개월 전, 400 days 1년 전.
        days < 365 -> "${days / 30}개월 전"
        else -> "${days / 365}년 전"
    }
}
