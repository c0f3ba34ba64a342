/*
 * Lambda returning CreationExtras. It takes them from the optional producer, and falls back to the
 * activity's default extras only when that producer is null.
 */
package shaker.bar.com.presentation.view.webview

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

    class ActivityCreationExtrasGetter(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: owner.defaultViewModelCreationExtras
}
