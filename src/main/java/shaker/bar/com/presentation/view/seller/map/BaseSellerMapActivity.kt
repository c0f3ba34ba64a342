/*
 * Puts SellerMapActivity on the map activity base with a StoreInfoBinding2 and injects it through
 * SellerMapActivityInjector, which Hilt installs on the activity component. Any subclass other
 * than SellerMapActivity fails the cast.
 */
package shaker.bar.com.presentation.view.seller.map

import app.ui.binding.StoreInfoBinding2
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.search.seller.InjectingMapActivity

/** Stands where Hilt's generated base for SellerMapActivity would. */
abstract class BaseSellerMapActivity(layoutResId: Int) : InjectingMapActivity<StoreInfoBinding2>(layoutResId) {
    override fun inject(component: Any) =
        (component as SellerMapActivityInjector).injectSellerMapActivity(this as SellerMapActivity)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface SellerMapActivityInjector {
    fun injectSellerMapActivity(activity: SellerMapActivity)
}
