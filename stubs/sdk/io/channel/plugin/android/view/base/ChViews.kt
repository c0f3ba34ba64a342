// Stand-in for the chat SDK, written from the app's calls.
package io.channel.plugin.android.view.base

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import io.channel.plugin.android.model.color.ColorSpec

open class ChImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    fun setTint(color: ColorSpec) {
        imageTintList = ColorStateList.valueOf(color.resolve(context))
    }
}

open class ChTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    fun setTextColor(color: ColorSpec) = setTextColor(color.resolve(context))
}
