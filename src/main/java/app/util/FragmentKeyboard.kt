package app.util

import android.view.View
import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard() {
    // Does nothing when the fragment has no view or no activity.
    view?.let { activity?.let { activity -> KeyboardUtils.hideKeyboard(activity,it) } }
}

fun Fragment.showKeyboard(view: View) {
    activity?.let { KeyboardUtils.showKeyboard(it,view) }
}

/** Keyboard helpers for callers that pass the context and the view. */
object KeyboardUtils {
    fun hideKeyboard(context: android.content.Context, view: View) = context.hideKeyboard(view)
    fun showKeyboard(context: android.content.Context, view: View) = context.showKeyboard(view)
}

/** The fragment helpers for callers that name them through one object. */
object FragmentKeyboard {
    fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()
    fun showKeyboard(fragment: Fragment, view: View) = fragment.showKeyboard(view)
}
