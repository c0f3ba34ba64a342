/*
 * Acts as a lambda that yields the CreationExtras used when a ViewModel is built for the activity.
 */
package shaker.bar.com.presentation.view.review.list

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer falls back to the activity's default extras.
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
