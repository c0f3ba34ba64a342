/*
 * Lambda that returns the activity's default ViewModelProvider.Factory, read from the activity
 * each time it is invoked.
 */
package shaker.bar.com.presentation.view.webview

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

    class ActivityViewModelFactoryFallback(private val owner: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
}
