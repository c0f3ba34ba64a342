/*
 * Fixes the binding to BareBinding and injects TransparentPopupActivity's members through the
 * TransparentPopupActivityInjector entry point on the activity component.
 */
package shaker.bar.com.presentation.view.transparent

import app.ui.binding.BareBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for TransparentPopupActivity would. */
abstract class TransparentPopupActivityBase(layoutResId: Int) : InjectingBindingActivity<BareBinding>(layoutResId) {
    override fun inject(component: Any) =
        (component as TransparentPopupActivityInjector).injectTransparentPopupActivity(this as TransparentPopupActivity)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface TransparentPopupActivityInjector {
    /**
     * A Dagger members-injection method: it fills the activity's injected fields and methods from
     * the activity component's bindings.
     */
    fun injectTransparentPopupActivity(activity: TransparentPopupActivity)
}
