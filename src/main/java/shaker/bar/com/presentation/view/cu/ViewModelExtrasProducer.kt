/*
 * Supplies creation extras for a view model: the given producer's result when one is passed,
 * otherwise the activity's defaults.
 */
package shaker.bar.com.presentation.view.cu

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
