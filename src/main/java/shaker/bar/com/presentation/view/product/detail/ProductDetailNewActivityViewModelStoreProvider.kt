/*
 * A zero-argument function that returns the activity's viewModelStore. The store is read on each
 * invoke, not captured at construction.
 */
package shaker.bar.com.presentation.view.product.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ProductDetailNewActivityViewModelStoreProvider(private val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
