/*
 * Leaves the binding type T open and injects AppleLoginWebViewActivity through the
 * AppleLoginWebViewActivityInjector entry point on the activity component.
 */
package shaker.bar.com.presentation.view.webview

import androidx.databinding.ViewDataBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for AppleLoginWebViewActivity would. */
abstract class AppleLoginWebViewActivityBase<T : ViewDataBinding>(layoutResIdValue: Int) : InjectingBindingActivity<T>(layoutResIdValue) {
    /**
     * Throws ClassCastException if the component lacks the entry point or if this object is not an
     * AppleLoginWebViewActivity.
     */
    override fun inject(component: Any) =
        (component as AppleLoginWebViewActivityInjector).injectAppleLoginWebViewActivity(this as AppleLoginWebViewActivity)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface AppleLoginWebViewActivityInjector {
    fun injectAppleLoginWebViewActivity(activity: AppleLoginWebViewActivity)
}
