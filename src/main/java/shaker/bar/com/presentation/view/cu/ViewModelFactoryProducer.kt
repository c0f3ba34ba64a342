/*
 * Returns the activity's default view model factory, read fresh on each invoke, so it can be
 * passed as a factory-producing function.
 */
package shaker.bar.com.presentation.view.cu

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
