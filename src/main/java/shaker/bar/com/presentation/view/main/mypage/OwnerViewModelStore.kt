/*
 * Returns the ViewModelStore of a lazily resolved owner, triggering the lookup on first invoke.
 */
package shaker.bar.com.presentation.view.main.mypage

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStore(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke() = ownerLazy.value.viewModelStore
}
