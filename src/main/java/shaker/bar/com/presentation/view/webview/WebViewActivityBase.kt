/*
 * Fixes the binding to WebViewBinding and injects WebViewActivity from the activity component via
 * the WebViewActivityInjector entry point.
 */
package shaker.bar.com.presentation.view.webview

import app.ui.binding.WebViewBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for WebViewActivity would. */
abstract class WebViewActivityBase(layoutResId: Int) : InjectingBindingActivity<WebViewBinding>(layoutResId) {
    /**
     * Throws ClassCastException unless the component has this entry point and this object is a
     * WebViewActivity.
     */
    override fun inject(component: Any) =
        (component as WebViewActivityInjector).injectWebViewActivity(this as WebViewActivity)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface WebViewActivityInjector {
    fun injectWebViewActivity(activity: WebViewActivity)
}
