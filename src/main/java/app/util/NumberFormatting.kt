/*
 * Turns Float amounts into display strings: truncated integers, dollar amounts with grouping and
 * up to two decimals, one-decimal scores, and grouped amounts with a fixed suffix. Int.won
 * resolves to the Int overload of getWon in TextUtils2.kt.
 */
package app.util

import java.text.DecimalFormat

/**
 * Truncates toward zero, so 9.99 gives "9" and -1.5 gives "-1".
 */
fun getToStringWithoutDecimal(f:Float) : String {
    return f.toInt().toString()
}

fun getFormattedDollarAmount(f:Float) : String {
    // The value is rounded to three decimals, then the format rounds it again to two and adds
    // grouping. For example, 1234.5 becomes "1,234.50" and then "1,234.5".
    val minFourDecimalPoints = (Math.round(f * 1000) / 1000.0).toFloat()
    val minTwoDecimalPoints = String.format("%,.2f", minFourDecimalPoints)
    // The format always yields two decimals, so only fractional zeros are trimmed: 10 gives
    // "10.00", then "10." and finally "10".
    val minTwoDecimalPointsTrimmedZeros = if (minTwoDecimalPoints.endsWith("0")) {
        val trimmedTimes100 = minTwoDecimalPoints.dropLast(1) // 예: 9.10 -> 9.1
        if (trimmedTimes100.endsWith("0")) {
            // 예: 9.00 -> 9.0 -> 9.
            trimmedTimes100.dropLast(1)
        } else {
            // 예: 9.10 -> 9.1 (그대로 유지)
            trimmedTimes100
        }
    } else {
        // 예: 9.99 -> 9.99 (변경 없음)
        minTwoDecimalPoints
    }
    // 예: 9. -> 9 , 변경할 필요 없으면 자기자신 리턴
    return if (minTwoDecimalPointsTrimmedZeros.endsWith(".")) minTwoDecimalPointsTrimmedZeros.dropLast(1) else minTwoDecimalPointsTrimmedZeros
}

fun getVivinoScore(f:Float) : String {
    // Exactly zero gets no decimal place. Other values keep one decimal under DecimalFormat's
    // default half-even rounding, so 3.25 gives "3.2".
    return if (f == 0f) "0점" else DecimalFormat("0.0").format(f) + "점"
}

fun getWon(f:Float) : String {
    // Drops the fraction with half-even rounding and groups thousands, so 12345.6 gives "12,346"
    // before the suffix.
    return DecimalFormat("#,###").format(f) + "원"
}

/** The same helpers for callers that name them through one object. */
object NumberFormatting {
    fun getToStringWithoutDecimal(f: Float): String = app.util.getToStringWithoutDecimal(f)
    fun getFormattedDollarAmount(f: Float): String = app.util.getFormattedDollarAmount(f)
    fun getVivinoScore(f: Float): String = app.util.getVivinoScore(f)
    fun getWon(f: Float): String = app.util.getWon(f)
}

val Float.won: String @JvmName("wonOf") get() = getWon(this)
val Int.won: String get() = getWon(this)
val Float.vivinoScore: String @JvmName("vivinoScoreOf") get() = getVivinoScore(this)
