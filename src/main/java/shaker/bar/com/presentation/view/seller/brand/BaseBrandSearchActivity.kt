/*
 * Injects BrandSearchActivity through the BrandSearchActivityInjector entry point on the activity
 * component and leaves the binding type to the subclass. inject casts the component to the
 * interface and this to BrandSearchActivity, so only that class can extend it.
 */
package shaker.bar.com.presentation.view.seller.brand

import androidx.databinding.ViewDataBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for BrandSearchActivity would. */
abstract class BaseBrandSearchActivity<T : ViewDataBinding>(layoutResId: Int) : InjectingBindingActivity<T>(layoutResId) {
    override fun inject(component: Any) =
        (component as BrandSearchActivityInjector).injectBrandSearchActivity(this as BrandSearchActivity)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface BrandSearchActivityInjector {
    fun injectBrandSearchActivity(activity: BrandSearchActivity)
}
