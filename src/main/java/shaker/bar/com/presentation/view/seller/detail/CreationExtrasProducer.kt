/*
 * Supplies CreationExtras for a view model lookup: the given producer's result when one is passed,
 * otherwise the activity's default extras.
 */
package shaker.bar.com.presentation.view.seller.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val creationExtrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity
) : () -> CreationExtras {
    
    override fun invoke(): CreationExtras {
        return creationExtrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
