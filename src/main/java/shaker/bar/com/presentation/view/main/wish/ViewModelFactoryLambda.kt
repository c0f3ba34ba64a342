/*
 * Chooses the view model factory, preferring the owner's default factory and otherwise using the
 * fragment's own.
 */
package shaker.bar.com.presentation.view.main.wish

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLambda(
    private val fragment: Fragment,
    private val owner:Lazy<ViewModelStoreOwner>)
    : ()  -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value resolves the lazy owner on each invoke; owners that lack default
        // factories fall back to the fragment.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
