/*
 * Wraps a ComponentActivity's default ViewModelProvider.Factory as a no-argument function that
 * reads the property each time it is invoked.
 */
package shaker.bar.com.presentation.view.map

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
