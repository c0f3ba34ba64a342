/*
 * Supplies the activity's view-model store as a zero-argument function, reading the property again
 * on every invocation.
 */
package shaker.bar.com.presentation.view.auth.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreGetter(
    private val activity: ComponentActivity
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
