/*
 * Supplies the CreationExtras for a view model request, preferring the given producer, then the
 * owner's defaults, and otherwise CreationExtras.Empty.
 */
package shaker.bar.com.presentation.view.location

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // lazyOwner is read only when extrasProducer is null, and an owner without a default
        // factory falls through to Empty.
        return extrasProducer?.invoke() ?: (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
