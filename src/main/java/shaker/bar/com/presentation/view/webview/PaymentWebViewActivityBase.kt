/*
 * Fixes the binding to WebViewBinding9 and injects PaymentWebViewActivity through the
 * PaymentWebViewActivityInjector entry point on the activity component.
 */
package shaker.bar.com.presentation.view.webview

import app.ui.binding.WebViewBinding9
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for PaymentWebViewActivity would. */
abstract class PaymentWebViewActivityBase(layoutResIdValue: Int) : InjectingBindingActivity<WebViewBinding9>(layoutResIdValue) {
    override fun inject(component: Any) =
        (component as PaymentWebViewActivityInjector).injectPaymentWebViewActivity(this as PaymentWebViewActivity)
}

/**
 * Installed in ActivityComponent, so Hilt's activity component implements this interface and the
 * cast in inject holds.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface PaymentWebViewActivityInjector {
    fun injectPaymentWebViewActivity(activity: PaymentWebViewActivity)
}
