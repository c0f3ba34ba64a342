/*
 * Injects SellerActivity through the SellerActivityInjector entry point, which Hilt installs on
 * the activity component. inject casts the component to that interface and this to SellerActivity,
 * so any other subclass throws.
 */
package shaker.bar.com.presentation.view.seller.detail

import androidx.databinding.ViewDataBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for SellerActivity would. */
abstract class BaseSellerActivity<T : ViewDataBinding>(layoutResId: Int) : InjectingBindingActivity<T>(layoutResId) {
    override fun inject(component: Any) =
        (component as SellerActivityInjector).injectSellerActivity(this as SellerActivity)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface SellerActivityInjector {
    fun injectSellerActivity(activity: SellerActivity)
}
