/*
 * Suspend callback that runs the activity's showUserReportReceived for each Boolean it receives,
 * ignoring the value itself.
 */
package shaker.bar.com.presentation.view.review.list

internal class ReviewListUpdateCollector(
    private val activity: ReviewListActivity
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        activity.showUserReportReceived()
    }
}
