// Stand-in for the chat SDK, written from the app's calls.
package io.channel.plugin.android.model.color

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

sealed class ColorSpec {
    @ColorInt
    abstract fun resolve(context: Context): Int

    /** A color resource of the chat theme. */
    class Semantic(@ColorRes val colorRes: Int) : ColorSpec() {
        override fun resolve(context: Context) = ContextCompat.getColor(context, colorRes)
    }
}
