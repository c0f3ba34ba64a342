/*
 * Supplies LoginPlatformActivity's injection step; InjectingBindingActivity owns the component and
 * the timing, and the entry point below injects the screen's fields.
 */
package shaker.bar.com.presentation.view.auth.login

import androidx.databinding.ViewDataBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for LoginPlatformActivity would. */
abstract class LoginPlatformInjectingActivity<T : ViewDataBinding>(layoutResId: Int) : InjectingBindingActivity<T>(layoutResId) {
    /**
     * Throws ClassCastException unless the component implements the injector and this is a
     * LoginPlatformActivity.
     */
    override fun inject(component: Any) =
        (component as LoginPlatformActivityInjector).injectLoginPlatformActivity(this as LoginPlatformActivity)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface LoginPlatformActivityInjector {
    fun injectLoginPlatformActivity(activity: LoginPlatformActivity)
}
