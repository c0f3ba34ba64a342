package shaker.bar.com.presentation.view.main.home.tab

import app.data.error.DialogEvent
import app.util.processError

/**
 * Coroutine that hands errors to the activity's error processing.
 */
internal class ErrorDisplayCoroutine(private val fragment: HomeTabFragment) {

    suspend operator fun invoke(dialogEvent: DialogEvent) {
        // requireActivity throws if the fragment is not attached to an activity.
        fragment.requireActivity().processError(dialogEvent)
    }
}
