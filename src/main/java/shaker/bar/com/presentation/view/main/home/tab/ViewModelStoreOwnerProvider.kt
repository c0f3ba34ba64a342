/*
 * Adapts an owner-producing function to this named function type, calling it afresh on every
 * invoke.
 */
package shaker.bar.com.presentation.view.main.home.tab

class ViewModelStoreOwnerProvider(private val storeProducer: () -> androidx.lifecycle.ViewModelStoreOwner) : () -> androidx.lifecycle.ViewModelStoreOwner {
    override fun invoke() = storeProducer()
}
