/*
 * Stores a page's first restock as the model's current restock, or null when the page is empty.
 */
package shaker.bar.com.presentation.view.review.list

import app.ui.state.Page
import restock.Restock

class FirstResultCollector(private val model: ReviewListViewModel) : KSuspendCallback<Page<Restock>> {
	override suspend fun invoke(page: Page<Restock>) {
		model._restock.value = page.results.firstOrNull()
	}
}
