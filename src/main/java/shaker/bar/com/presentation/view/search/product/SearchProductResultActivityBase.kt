/*
 * Keeps the binding type open as T and injects SearchProductResultActivity through its entry point
 * on the activity component. inject casts the component to that interface and this to the concrete
 * activity, so any other subclass fails.
 */
package shaker.bar.com.presentation.view.search.product

import androidx.databinding.ViewDataBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for SearchProductResultActivity would. */
abstract class SearchProductResultActivityBase<T : ViewDataBinding>(layoutResId: Int) : InjectingBindingActivity<T>(layoutResId) {
    override fun inject(component: Any) =
        (component as SearchProductResultActivityInjector).injectSearchProductResultActivity(this as SearchProductResultActivity)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface SearchProductResultActivityInjector {
    fun injectSearchProductResultActivity(activity: SearchProductResultActivity)
}
