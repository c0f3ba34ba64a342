/*
 * Adapts an owner-producing lambda to a function type, calling it anew on every invoke without
 * caching the owner.
 */
package shaker.bar.com.presentation.view.location

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
