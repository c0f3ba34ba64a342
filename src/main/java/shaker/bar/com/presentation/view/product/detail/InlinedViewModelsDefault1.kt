/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument function, for code
 * that expects a factory-producer lambda.
 */
package shaker.bar.com.presentation.view.product.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class InlinedViewModelsDefault1(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        // The factory is read on each invoke rather than when this object is constructed.
        return activity.defaultViewModelProviderFactory
    }
}
