/*
 * Returns the activity's ViewModelStore on each call, reading the property at call time rather
 * than capturing it.
 */
package shaker.bar.com.presentation.view.webview.product

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreSupplierLambda(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
