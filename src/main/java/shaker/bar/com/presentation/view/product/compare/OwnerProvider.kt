/*
 * Adapts a ViewModelStoreOwner producer to a function type, calling it afresh on every invoke.
 */
package shaker.bar.com.presentation.view.product.compare

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProvider(
    val provider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = this.provider()

}
