/*
 * Resolves creation extras for a ViewModel tied to a lazily obtained owner: a caller-given
 * producer wins, otherwise the owner's defaults are used.
 */
package shaker.bar.com.presentation.view.main.home.tab

class OwnerCreationExtrasProvider(
    private val extrasProvider: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
    private val ownerLazy: Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        return extrasProvider?.invoke() ?: run {
            // Reading the lazy value here means the owner is only created when no producer is
            // given.
            val owner = ownerLazy.value
            // Owners that do not implement HasDefaultViewModelProviderFactory yield
            // CreationExtras.Empty.
            when (owner) {
                is androidx.lifecycle.HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
                else -> androidx.lifecycle.viewmodel.CreationExtras.Empty
            }
        }
    }
}
