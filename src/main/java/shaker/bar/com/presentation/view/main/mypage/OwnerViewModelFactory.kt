/*
 * Picks the ViewModel factory for a lazily resolved owner: the owner's default factory when it
 * implements HasDefaultViewModelProviderFactory, otherwise the fragment's own default factory.
 */
package shaker.bar.com.presentation.view.main.mypage

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelFactory(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value runs the owner lookup on the first call; later calls reuse that owner.
        val owner = ownerLazy.value
        return (if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory else null)
            ?: fragment.defaultViewModelProviderFactory
    }
}
