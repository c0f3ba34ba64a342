/*
 * Supplies view model CreationExtras from an optional producer, or else from the activity's
 * default extras.
 */
package shaker.bar.com.presentation.view.product.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ProductDetailViewModelExtras(
  private val extrasProducer: (() -> CreationExtras)?,
  private val activity: ComponentActivity
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    // The producer is called again on each invoke, and a null producer selects the defaults.
    return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
  }
}
