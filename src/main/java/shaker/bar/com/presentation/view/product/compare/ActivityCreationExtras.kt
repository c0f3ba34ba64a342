/*
 * Supplies creation extras for an activity-scoped view model, preferring a caller-given producer
 * and falling back to the host activity's defaults.
 */
package shaker.bar.com.presentation.view.product.compare

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtras(
    val fromFunction: (() -> CreationExtras?)?,
    val fragment : Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {

        val extrasProducer = fromFunction
        // requireActivity throws if the fragment is not attached to an activity.
        return extrasProducer?.invoke() ?: this.fragment.requireActivity().defaultViewModelCreationExtras

    }

}
