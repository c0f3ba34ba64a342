/*
 * Puts BrandMapActivity on the map activity base with a SellerMapBinding3 and injects it through
 * BrandMapActivityInjector, an entry point Hilt installs on the activity component, so the
 * component cast holds. Any other subclass fails the cast of this.
 */
package shaker.bar.com.presentation.view.seller.brand

import app.ui.binding.SellerMapBinding3
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.search.seller.InjectingMapActivity

/** Stands where Hilt's generated base for BrandMapActivity would. */
abstract class BaseBrandMapActivity(layoutResId: Int) : InjectingMapActivity<SellerMapBinding3>(layoutResId) {
    override fun inject(component: Any) =
        (component as BrandMapActivityInjector).injectBrandMapActivity(this as BrandMapActivity)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface BrandMapActivityInjector {
    fun injectBrandMapActivity(activity: BrandMapActivity)
}
