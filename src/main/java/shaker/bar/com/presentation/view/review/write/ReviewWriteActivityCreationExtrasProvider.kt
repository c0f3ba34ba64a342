/*
 * Supplies view model creation extras, using the given provider's result when the provider exists
 * and returns non-null, otherwise the activity's default extras.
 */
package shaker.bar.com.presentation.view.review.write

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ReviewWriteActivityCreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)? ,
    private val owner: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val extras = extrasProvider?.invoke()

        return extras ?: owner.defaultViewModelCreationExtras
    }
}
