/*
 * Picks the CreationExtras for building a view model: it uses the given producer when one is set,
 * otherwise the activity's default extras.
 */
package shaker.bar.com.presentation.view.seller.select

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val componentActivity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: componentActivity.defaultViewModelCreationExtras
}
