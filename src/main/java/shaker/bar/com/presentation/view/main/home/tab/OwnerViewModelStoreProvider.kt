/*
 * Returns the ViewModelStore of a lazily resolved owner, creating that owner on the first call.
 */
package shaker.bar.com.presentation.view.main.home.tab

class OwnerViewModelStoreProvider(private val ownerLazy: Lazy<androidx.lifecycle.ViewModelStoreOwner>) : () -> androidx.lifecycle.ViewModelStore {
    override fun invoke() = ownerLazy.value.viewModelStore
}
