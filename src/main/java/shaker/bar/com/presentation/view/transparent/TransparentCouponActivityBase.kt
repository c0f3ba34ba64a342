/*
 * Fixes the binding to PlaceholderBinding and has TransparentCouponActivity's members filled by
 * Hilt's activity component, reached through the TransparentCouponActivityInjector entry point.
 */
package shaker.bar.com.presentation.view.transparent

import app.ui.binding.PlaceholderBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for TransparentCouponActivity would. */
abstract class TransparentCouponActivityBase(layoutResId: Int) : InjectingBindingActivity<PlaceholderBinding>(layoutResId) {
    /**
     * The double cast requires the passed component to implement the entry point and this instance
     * to be a TransparentCouponActivity; otherwise ClassCastException.
     */
    override fun inject(component: Any) =
        (component as TransparentCouponActivityInjector).injectTransparentCouponActivity(this as TransparentCouponActivity)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface TransparentCouponActivityInjector {
    fun injectTransparentCouponActivity(activity: TransparentCouponActivity)
}
