/*
 * Collects a boolean flow and toggles the fragment's empty state: true shows it, false hides it.
 */
package shaker.bar.com.presentation.view.main.wish

import kotlinx.coroutines.flow.FlowCollector

private class EmptyStateCollector(private val fragment: MainWishFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.showEmptyState()
        } else {
            fragment.hideEmptyState()
        }
    }
}
