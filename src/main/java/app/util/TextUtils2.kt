/*
 * Text and unit helpers for views: a countdown from an epoch-seconds deadline, dp-to-pixel
 * conversion, grouped numbers, bullet-indented spannable text, and clickable ranges in a
 * spannable. The string-resource overload resolves its text through the application context and
 * then uses the String overload.
 */
package app.util

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.util.TypedValue
import androidx.annotation.StringRes
import app.indent.BulletIndentSpan
import shaker.bar.com.App
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

/**
 * integer is a deadline in Unix seconds. For example, 90061 s left gives days 1, hours 25 % 24 =
 * 1, minutes 1501 % 60 = 1 and seconds 1, so the day prefix is followed by 01 : 01 : 01.
 */
fun formatRemainingTime(integer: Int?): String {
    if (integer == null) return ""
    val startTimestamp = System.currentTimeMillis() / 1000
    // A deadline at or before now returns early, so the arithmetic below always works on a
    // positive count.
    val flexibleRemainingSeconds = if (integer.toLong() <= startTimestamp) return "00 : 00 : 00" else integer.toLong() - startTimestamp
    val remainingDays = TimeUnit.SECONDS.toDays(flexibleRemainingSeconds)
    val remainingHours = TimeUnit.SECONDS.toHours(flexibleRemainingSeconds) % 24
    val remainingMinutes = TimeUnit.SECONDS.toMinutes(flexibleRemainingSeconds) % 60
    val remainingSeconds = flexibleRemainingSeconds % 60
    val formattedRemainingTime = String.format("%02d : %02d : %02d", remainingHours, remainingMinutes, remainingSeconds)
    return if (remainingDays > 0) "${remainingDays}일 $formattedRemainingTime" else formattedRemainingTime
}

fun getDp(px:Int) : Int {
    // The argument is treated as dp and converted with the system display density, then truncated.
    // At density 2.0, an input of 16 gives 32.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px.toFloat(), Resources.getSystem().displayMetrics).toInt()
}

fun getFormatThousands(int:Int) : String {
    val formatter = DecimalFormat("#,###")
    return formatter.format(int)
}

/**
 * This is the Int overload of the Float getWon in NumberFormatting.kt.
 */
fun getWon(int:Int) : String {
    val formatter = DecimalFormat("#,###")
    return formatter.format(int) + "원"
}

fun parseAsIndentLeadingSpanBuilder(@StringRes stringRes:Int) : SpannableStringBuilder =
    parseAsIndentLeadingSpanBuilder(App.globalApplicationContext.getString(stringRes))

fun parseAsIndentLeadingSpanBuilder(text: String) : SpannableStringBuilder {
    val strings = listOf("•","-")
    val spannableStringBuilder = SpannableStringBuilder(text)
    // One span covers the whole text, and both the • and - markers are passed to it.
    spannableStringBuilder.setSpan(BulletIndentSpan(strings), 0, spannableStringBuilder.length, 0)
    return spannableStringBuilder
}

/** Makes the first occurrence of target clickable, bold unless isBold is false, underlined if asked. */
fun SpannableStringBuilder.asBoldClickable(
    target: String,
    isBold: Boolean = true,
    isUnderline: Boolean = false,
    onClick: () -> Unit
): SpannableStringBuilder {
    val start = indexOf(target)
    // Returns the builder unchanged so calls can still be chained.
    if (start < 0) return this
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()

        // Because super is not called, ClickableSpan's default link colour and underline are
        // skipped, and only these two flags change.
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = isUnderline
            ds.isFakeBoldText = isBold
        }
    }, start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/** The same helpers for callers that name them through one object. */
object TextUtils2 {
    fun formatRemainingTime(integer: Int?): String = app.util.formatRemainingTime(integer)
    fun getDp(px: Int): Int = app.util.getDp(px)
    fun getFormatThousands(int: Int): String = app.util.getFormatThousands(int)
    fun getWon(int: Int): String = app.util.getWon(int)
}
