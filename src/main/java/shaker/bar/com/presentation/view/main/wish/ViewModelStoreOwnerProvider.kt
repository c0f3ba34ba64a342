/*
 * Casts the wrapped provider's result to a ViewModelStoreOwner; a null result or any other type
 * throws at the cast.
 */
package shaker.bar.com.presentation.view.main.wish

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProvider(private val provider: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider() as ViewModelStoreOwner
    }
}
