/*
 * Forwards a count into the model's itemCountFlow unchanged.
 */
package shaker.bar.com.presentation.view.review.list

class RestockCountCollector(private val model: ReviewListViewModel) : KSuspendCallback<Int> {
	override suspend fun invoke(count: Int) {
		model.itemCountFlow.emit(count)
	}
}
