/*
 * Supplies the inject step for RecentlyProductMoreActivity on an activity bound to
 * RecentlyProductBinding. The activity component, which Hilt makes implement
 * RecentlyProductMoreActivityInjector, is cast to it and injects this activity. Any other subclass
 * fails the cast.
 */
package shaker.bar.com.presentation.view.search.product

import app.ui.binding.RecentlyProductBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for RecentlyProductMoreActivity would. */
abstract class RecentlyProductMoreActivityBase(layoutResId: Int) : InjectingBindingActivity<RecentlyProductBinding>(layoutResId) {
    override fun inject(component: Any) =
        (component as RecentlyProductMoreActivityInjector).injectRecentlyProductMoreActivity(this as RecentlyProductMoreActivity)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface RecentlyProductMoreActivityInjector {
    fun injectRecentlyProductMoreActivity(activity: RecentlyProductMoreActivity)
}
