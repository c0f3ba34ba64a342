/*
 * Returns the CreationExtras to use when creating a view model, falling back to the activity's
 * defaults.
 */
package shaker.bar.com.presentation.view.product.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ProductDetailNewActivityCreationExtrasProvider(
    private val function: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {

        // The activity's default extras are used when the function is null or when it returns
        // null.
        return function?.invoke() ?: activity.defaultViewModelCreationExtras

    }

}
