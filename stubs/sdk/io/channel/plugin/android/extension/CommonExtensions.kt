// Stand-in for the chat SDK, written from the app's calls.
package io.channel.plugin.android.extension

import android.graphics.Typeface
import android.widget.TextView

fun <T> T?.orElse(other: T): T = this ?: other

fun <T> Boolean.ifTrue(whenTrue: T, whenFalse: T): T = if (this) whenTrue else whenFalse

fun TextView.setBold(bold: Boolean) {
    setTypeface(Typeface.create(typeface, if (bold) Typeface.BOLD else Typeface.NORMAL))
}
