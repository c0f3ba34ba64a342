/*
 * Exposes a ComponentActivity's viewModelStore as a no-argument function that reads it again on
 * every call.
 */
package shaker.bar.com.presentation.view.map

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
