/*
 * Supplies the activity's own ViewModelStore each time it is invoked, so the view models it holds
 * share the activity's lifetime.
 */
package shaker.bar.com.presentation.view.seller.select

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val componentActivity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = componentActivity.viewModelStore
}
