/*
 * Supplies the CreationExtras for a view model lookup, falling back from a given producer to the
 * owner's defaults, then to an empty set.
 */
package shaker.bar.com.presentation.view.main.wish

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
): () -> CreationExtras  {

    override fun invoke(): CreationExtras {
        // The lazy owner is resolved only when no producer was passed, so a producer avoids
        // touching it.
        return extrasProducer?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
