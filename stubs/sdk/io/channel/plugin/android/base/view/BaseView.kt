// Stand-in for the chat SDK, written from the app's calls.
package io.channel.plugin.android.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A view that inflates its binding (initBinding) the first time the binding is used. */
abstract class BaseView<B> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    protected val binding: B by lazy { initBinding() }

    protected abstract fun initBinding(): B
}
