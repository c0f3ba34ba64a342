/*
 * Returns the view model store of a lazily resolved owner, throwing ClassCastException if it is
 * not a ViewModelStoreOwner.
 */
package shaker.bar.com.presentation.view.product.compare

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStore(val owner: Lazy<Any>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = (this.owner.value as ViewModelStoreOwner).viewModelStore

}
