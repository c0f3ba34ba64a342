/*
 * Hands each dialog event to processError, using the host activity as the context.
 */
package shaker.bar.com.presentation.view.main.wish

import app.data.error.DialogEvent
import app.util.processError

private class ProcessErrorCoroutine(private val fragment: MainWishFragment) {
    suspend operator fun invoke(event: DialogEvent) {
        // requireActivity throws if the fragment is detached.
        val requireContext = fragment.requireActivity()
        processError(requireContext, event)
    }
}
