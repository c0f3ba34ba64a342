/*
 * Wraps an activity as a no-argument function that returns its default ViewModel factory, read
 * from the activity on each call.
 */
package shaker.bar.com.presentation.view.webview.product

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activityRef: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    
    override fun invoke(): ViewModelProvider.Factory {
        return activityRef.defaultViewModelProviderFactory
    }
}
