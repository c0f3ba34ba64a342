/*
 * Keeps the binding type T open and fills EventWebViewActivity's injected members from the
 * activity component, reached through the EventWebViewActivityInjector entry point.
 */
package shaker.bar.com.presentation.view.webview

import androidx.databinding.ViewDataBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for EventWebViewActivity would. */
abstract class EventWebViewActivityBase<T : ViewDataBinding>(layoutResId: Int) : InjectingBindingActivity<T>(layoutResId) {
    /**
     * Both casts must hold: the component must implement the entry point and this must be an
     * EventWebViewActivity.
     */
    override fun inject(component: Any) =
        (component as EventWebViewActivityInjector).injectEventWebViewActivity(this as EventWebViewActivity)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface EventWebViewActivityInjector {
    fun injectEventWebViewActivity(activity: EventWebViewActivity)
}
