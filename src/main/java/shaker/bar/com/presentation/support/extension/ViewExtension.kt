/*
 * Extension helpers for views: two build a CustomSnackBar on the receiver view, two route clicks
 * through SingleClickListener (one for every member of a ConstraintLayout Group), and one measures
 * how much of a view is on screen.
 */
package shaker.bar.com.presentation.support.extension

import android.graphics.Rect
import android.view.View

import androidx.constraintlayout.widget.Group

import app.binding.DebouncedClickListener as SingleClickListener

import snackbar.CustomSnackbar as CustomSnackBar

/**
 * Returns the snackbar without showing it, so the caller can change it or show it later; unlike
 * showSnackBar, the close button is enabled by default.
 */
fun View.getSnackBar(
    isUsableCloseButton: Boolean = true,
    isIndefinite: Boolean = false,
    emoji: String = "",
    message: String = "",
    description: String = "",
    buttonText: String = "",
    action: () -> Unit = {}
): CustomSnackBar {
    return CustomSnackBar.make(
        this,
        isUsableCloseButton,
        isIndefinite,
        emoji,
        message,
        description,
        buttonText,
        action
    )
}

fun View.showSnackBar(
    isUsableCloseButton: Boolean = false,
    isIndefinite: Boolean = false,
    emoji: String = "",
    message: String = "",
    description: String = "",
    buttonText: String = "",
    action: () -> Unit = {}
) {
    CustomSnackBar.make(
        this,
        isUsableCloseButton,
        isIndefinite,
        emoji,
        message,
        description,
        buttonText,
        action
    )
        .show()
}

fun View.setOnSingleClickListener(listener: (View) -> Unit) {
    setOnClickListener(
        SingleClickListener { view ->
            listener.invoke(view)
        }
    )
}

/**
 * A Group draws no view of its own, so each referenced id is looked up from the root view and gets
 * the same listener; ids not found there are skipped.
 */
fun Group.setOnGroupClickListener(listener: (View) -> Unit) {
    referencedIds.forEach { viewId ->
        rootView.findViewById<View>(viewId)?.apply {
            setOnSingleClickListener(listener)
        }
    }
}

/**
 * Returns the visible share of the view's area, 0 to 100, or -1 when the view is not shown or has
 * zero size; a 200x100 view with a 200x50 visible rectangle gives 100*10000/20000 = 50.
 */
fun View.visiblePercent(): Int {
    val percent: Int
    if (isShown) {
        val topDownPoints = Rect()
        getGlobalVisibleRect(topDownPoints)
        val totalArea = topDownPoints.width() * topDownPoints.height()
        val totalViewArea = width * height
        percent = if (totalViewArea > 0) 100 * totalArea / totalViewArea else -1
    } else {
        percent = -1
    }
    return percent
}
