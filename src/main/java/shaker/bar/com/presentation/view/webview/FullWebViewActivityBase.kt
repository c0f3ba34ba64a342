/*
 * Fixes the binding to WebViewLayoutBinding and injects FullWebViewActivity through the
 * FullWebViewActivityInjector entry point of the activity component.
 */
package shaker.bar.com.presentation.view.webview

import app.ui.binding.WebViewLayoutBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for FullWebViewActivity would. */
abstract class FullWebViewActivityBase(layoutResId: Int) : InjectingBindingActivity<WebViewLayoutBinding>(layoutResId) {
    override fun inject(component: Any) =
        (component as FullWebViewActivityInjector).injectFullWebViewActivity(this as FullWebViewActivity)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface FullWebViewActivityInjector {
    /**
     * Members injection: fills the activity's injected fields and methods from that component's
     * bindings.
     */
    fun injectFullWebViewActivity(activity: FullWebViewActivity)
}
