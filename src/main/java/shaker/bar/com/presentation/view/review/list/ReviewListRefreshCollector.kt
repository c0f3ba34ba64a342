/*
 * Suspend callback that runs the activity's showUserBlocked for each Boolean it receives, whatever
 * the value.
 */
package shaker.bar.com.presentation.view.review.list

internal class ReviewListRefreshCollector(
    private val activity: ReviewListActivity
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        activity.showUserBlocked()
    }
}
