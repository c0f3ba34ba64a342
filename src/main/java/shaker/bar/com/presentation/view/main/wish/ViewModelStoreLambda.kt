/*
 * Resolves the lazy owner when invoked and returns its view model store.
 */
package shaker.bar.com.presentation.view.main.wish

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(val owner: Lazy<ViewModelStoreOwner>): () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }

}
