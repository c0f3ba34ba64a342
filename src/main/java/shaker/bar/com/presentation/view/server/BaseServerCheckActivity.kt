/*
 * Lets ServerCheckActivity, with any binding type T, receive its injected members from the Hilt
 * activity component through the ServerCheckActivityInjector entry point.
 */
package shaker.bar.com.presentation.view.server

import androidx.databinding.ViewDataBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for ServerCheckActivity would. */
abstract class BaseServerCheckActivity<T : ViewDataBinding>(layoutResId: Int) : InjectingBindingActivity<T>(layoutResId) {
    /**
     * Throws ClassCastException unless the component implements the entry point and this object is
     * a ServerCheckActivity.
     */
    override fun inject(component: Any) =
        (component as ServerCheckActivityInjector).injectServerCheckActivity(this as ServerCheckActivity)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface ServerCheckActivityInjector {
    fun injectServerCheckActivity(activity: ServerCheckActivity)
}
