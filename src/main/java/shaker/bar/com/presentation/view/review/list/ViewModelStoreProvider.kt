/*
 * Acts as a lambda that returns the activity's ViewModelStore, read again on each call.
 */
package shaker.bar.com.presentation.view.review.list

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val owner: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
