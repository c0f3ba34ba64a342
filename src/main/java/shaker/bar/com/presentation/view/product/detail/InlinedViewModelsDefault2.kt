/*
 * Supplies the activity's ViewModelStore as a no-argument function, so ViewModels obtained through
 * it are kept in the activity's own store.
 */
package shaker.bar.com.presentation.view.product.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class InlinedViewModelsDefault2(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
