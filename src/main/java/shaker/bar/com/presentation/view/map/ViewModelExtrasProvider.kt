/*
 * Supplies CreationExtras as a function object: it returns the given function's result, or the
 * activity's default view-model creation extras when that function is null.
 */
package shaker.bar.com.presentation.view.map

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
    private val function: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return function?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
