/*
 * Injects SearchActivity through the SearchActivityInjector entry point, which Hilt installs on
 * the activity component, so the component cast holds. The cast of this throws for any other
 * subclass.
 */
package shaker.bar.com.presentation.view.search

import app.ui.binding.SearchBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for SearchActivity would. */
abstract class SearchActivityBase(layoutResId: Int) : InjectingBindingActivity<SearchBinding>(layoutResId) {
    override fun inject(component: Any) =
        (component as SearchActivityInjector).injectSearchActivity(this as SearchActivity)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface SearchActivityInjector {
    fun injectSearchActivity(activity: SearchActivity)
}
