/*
 * Supplies CreationExtras for a ViewModel lookup by preferring a caller-given producer and
 * otherwise falling back to the activity's defaults.
 */
package shaker.bar.com.presentation.view.webview.product

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasSupplierLambda(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override operator fun invoke(): CreationExtras {
        // The fallback applies both when the producer itself is null and when it returns null.
        return extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }
}
