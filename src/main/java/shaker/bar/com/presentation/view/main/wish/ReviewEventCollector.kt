/*
 * Reacts to review events by resetting and reloading the model's wish data; event kinds other than
 * the two handled here are ignored.
 */
package shaker.bar.com.presentation.view.main.wish

import category.Category
import app.data.error.ReviewEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ReviewEventCollector(
    private val model: MainWishViewModel
): FlowCollector<ReviewEvent> {
    override suspend fun emit(value: ReviewEvent) {
        when (value) {
            is ReviewEvent.ReviewEdit -> {
                model.observeLocation()
                model.clearWishProducts()
                model.fetchWishList()
            }

            is ReviewEvent.ReviewListRefresh -> {
                // Waits 1000 ms, then resets the folder and category selection before reloading
                // folders; emit stays suspended for that whole time.
                delay(1000)
                model.selectedFolder = MainWishViewModel.FolderItem(null, false)
                model.selectedCategory = MainWishViewModel.CategoryItem(Category(-1, "전체"), true)
                model.clearWishProducts()
                model.observeWishFolders()
            }

            else -> Unit
        }
    }
}
