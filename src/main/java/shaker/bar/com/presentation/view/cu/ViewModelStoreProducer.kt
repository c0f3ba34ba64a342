/*
 * Returns the activity's view model store on each invoke, so it can be passed where a
 * store-producing function is expected.
 */
package shaker.bar.com.presentation.view.cu

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
