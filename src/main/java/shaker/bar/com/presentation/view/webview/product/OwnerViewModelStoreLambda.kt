/*
 * Returns the activity's ViewModelStore each time it is invoked, reading the property at call time
 * rather than at construction.
 */
package shaker.bar.com.presentation.view.webview.product

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class OwnerViewModelStoreLambda(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
