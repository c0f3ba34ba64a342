/*
 * Fixes the binding to InquiryBinding and routes member injection for ServerWaitActivity through
 * the ServerWaitActivityInjector entry point of the activity component.
 */
package shaker.bar.com.presentation.view.server

import app.ui.binding.InquiryBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for ServerWaitActivity would. */
abstract class BaseServerWaitActivity(layoutResId: Int) : InjectingBindingActivity<InquiryBinding>(layoutResId) {
    override fun inject(component: Any) =
        (component as ServerWaitActivityInjector).injectServerWaitActivity(this as ServerWaitActivity)
}

/**
 * Installed in ActivityComponent, so the activity component implements this interface and the cast
 * in inject succeeds.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface ServerWaitActivityInjector {
    fun injectServerWaitActivity(activity: ServerWaitActivity)
}
