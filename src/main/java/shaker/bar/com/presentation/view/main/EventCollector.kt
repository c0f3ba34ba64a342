package shaker.bar.com.presentation.view.main

import app.data.error.ReviewEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each check below is independent, so an event of any other type is ignored.
 */
internal class EventCollector(private val viewModel: MainViewModel) : FlowCollector<ReviewEvent> {
    override suspend fun emit(value: ReviewEvent) {
        if(value is ReviewEvent.Login || value is ReviewEvent.Logout) {
            // refresh the current page when a login or logout event occurs
            viewModel.exitToastFlow.emit(
                MainViewModel.ViewEvent
                    .Refresh(viewModel.currentPage.value)
            )
        }

        // navigate to page 0 when a review delete event occurs
        if (value is ReviewEvent.ReviewDelete) {
            viewModel.navigate(MainViewModel.TAB_HOME)
        }

        // A review refresh only rechecks unread notifications and leaves the page unchanged.
        if (value is ReviewEvent.ReviewRefresh) {
            viewModel.fetchHasUnReadNotifications()
        }
    }
}
