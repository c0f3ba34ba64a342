package app.util

import android.view.View
import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard() {
    // Does nothing when the fragment has no view or no activity.
    view?.let { activity?.let { it1 -> KeyboardUtils.hideKeyboard(it1,it) } }
}

fun Fragment.showKeyboard(view: View) {
    activity?.let { KeyboardUtils.showKeyboard(it,view) }
}
