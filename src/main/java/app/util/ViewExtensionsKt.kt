/*
 * View helpers that build or show a CustomSnackbar, wrap clicks in a DebouncedClickListener, run a
 * fade-in that chains into a fade-out and then hides the view, and report how much of a view is on
 * screen. The two animation functions drive the view's single shared animate() animator and
 * replace its listener each time. When the fade-in ends, its listener starts the fade-out. When
 * the fade-out ends, the view is set to GONE.
 */
package app.util

import android.animation.Animator
import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.Group
import app.binding.DebouncedClickListener
import snackbar.CustomSnackbar

/**
 * Only builds the snackbar for the caller to show; unlike showSnackBar it defaults useAltLayout to
 * true.
 */
fun View.getSnackBar(
    useAltLayout: Boolean = true,
    indefinite: Boolean = false,
    emoji: String = "",
    message: String = "",
    description: String = "",
    buttonText: String = "", action: () -> Unit = ::unitAction
): CustomSnackbar =
    CustomSnackbar.make(
        this,
        useAltLayout,
        indefinite,
        emoji,
        message,
        description,
        buttonText,
        action
    )


fun Group.setOnGroupClickListener(listener: (View) -> Unit) {
    // Ids are looked up from the root view, and any id not found there is skipped without error.
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id)?.setOnSingleClickListener(listener)
    }
}

fun View.setOnSingleClickListener(listener: (View) -> Unit) {
    setOnClickListener(
        DebouncedClickListener(
            onClickListener = { listener(it) }
        )
    )
}

fun View.showSnackBar(
    useAltLayout: Boolean = false,
    indefinite: Boolean = false,
    emoji: String = "",
    message: String = "",
    description: String = "",
    buttonText: String = "",
    action: () -> Unit = ::emptyUnitAction
) {
    CustomSnackbar.make(
        this,
        useAltLayout,
        indefinite,
        emoji,
        message,
        description,
        buttonText,
        action
    ).show()
}

private fun unitAction() = Unit
private fun emptyUnitAction() = Unit

/**
 * Fades alpha to 0 after startDelay, then the end listener sets GONE; a cancelled fade leaves
 * visibility as it is.
 */
fun View.startHideAnimation(startDelay: Long, duration: Long) {
    // Detach the listener of any earlier animation before starting a new one
    animate().setListener(null)
    animate().startDelay = startDelay
    animate().alpha(0f).setDuration(duration).start()

    animate().setListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) {
            visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationStart(animation: Animator) = Unit
    })
}

fun View.startShowAnimation(
    startDelay: Long = 0,
    duration: Long = 300,
    hideDelay: Long = 2000,
    hideDuration: Long = 300
) {
    // Detach the listener of any earlier animation before starting a new one
    animate().setListener(null)
    animate().startDelay = startDelay
    // The view must be VISIBLE before the fade so the rising alpha can be seen; alpha starts from
    // whatever value it has now.
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).start()

    animate().setListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) {
            // With the defaults the view fades in over 300 ms, waits 2000 ms, fades out over 300
            // ms and is then GONE.
            startHideAnimation(hideDelay, hideDuration)
        }

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationStart(animation: Animator) = Unit
    })
}

/**
 * Returns -1 when the view is not shown or has zero area.
 */
fun View.visiblePercent(): Int {
    var percent = -1
    if (isShown) {
        val drawingRect = Rect()
        val visible = getGlobalVisibleRect(drawingRect)
        val entirePartVisible = drawingRect.width() * drawingRect.height()
        val entireView = width * height
        // Integer math truncates: a 100×200 view with a 100×50 visible part gives 5000*100/20000 =
        // 25.
        if (entireView > 0) percent = if (visible) entirePartVisible * 100 / entireView else 0
    }

    return percent
}
