/*
 * Supplies view model creation extras from a lazily resolved owner, using a caller-given producer
 * first, then the owner's defaults, then empty extras.
 */
package shaker.bar.com.presentation.view.product.compare

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerCreationExtras(
    val fromFunction: (() -> CreationExtras?)?,
    val owner: Lazy<Any>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {

        val extrasProducer = fromFunction
        // The first cast throws if the owner is not a ViewModelStoreOwner; an owner without
        // default extras yields Empty.
        return extrasProducer?.invoke() ?:
        ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty

    }

}
