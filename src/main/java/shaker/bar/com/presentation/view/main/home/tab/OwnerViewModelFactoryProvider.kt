/*
 * Picks the ViewModel factory for a lazily resolved owner: the owner's own default factory when it
 * offers one, else the fragment's default factory.
 */
package shaker.bar.com.presentation.view.main.home.tab

import androidx.fragment.app.Fragment

class OwnerViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        // A plain ViewModelStoreOwner makes the as? cast yield null, so the fragment's factory is
        // returned.
        val owner = ownerLazy.value
        return (owner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
