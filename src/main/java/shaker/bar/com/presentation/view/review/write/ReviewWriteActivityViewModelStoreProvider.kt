/*
 * Returns the owning activity's ViewModelStore on each call, so view models created with it are
 * scoped to that activity.
 */
package shaker.bar.com.presentation.view.review.write

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ReviewWriteActivityViewModelStoreProvider(
    private val owner: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke() = owner.viewModelStore
}
