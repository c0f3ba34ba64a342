/*
 * Function object that returns the given activity's default ViewModelProvider.Factory, reading it
 * from the activity at each invoke rather than at construction.
 */
package shaker.bar.com.presentation.view.review.list

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ReviewListViewModelFactoryProvider(
    private val componentActivity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = componentActivity.defaultViewModelProviderFactory
}
