/*
 * Calls the given function on every invoke; the owner it returns is not cached.
 */
package shaker.bar.com.presentation.view.main.mypage

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(
    private val provider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider.invoke()
}
