/*
 * Supplies ViewModel creation extras for a fragment, preferring a caller-given producer and
 * otherwise falling back to the hosting activity's defaults.
 */
package shaker.bar.com.presentation.view.main.home.tab

import androidx.fragment.app.Fragment

class ActivityCreationExtrasProvider(
    private val extrasProvider: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
    private val fragment: Fragment
) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        // The activity is only looked up when no producer exists, and requireActivity throws if
        // the fragment is then unattached.
        return extrasProvider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
