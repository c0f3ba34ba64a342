/*
 * Fixes the binding to WebViewBinding7 and injects PaymentRegisterWebViewActivity through the
 * PaymentRegisterWebViewActivityInjector entry point on the activity component.
 */
package shaker.bar.com.presentation.view.webview

import app.ui.binding.WebViewBinding7
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for PaymentRegisterWebViewActivity would. */
abstract class PaymentRegisterWebViewActivityBase(layoutResIdValue: Int) : InjectingBindingActivity<WebViewBinding7>(layoutResIdValue) {
    /**
     * A component that lacks this entry point, or a subclass other than
     * PaymentRegisterWebViewActivity, makes one of these casts throw ClassCastException.
     */
    override fun inject(component: Any) =
        (component as PaymentRegisterWebViewActivityInjector).injectPaymentRegisterWebViewActivity(this as PaymentRegisterWebViewActivity)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface PaymentRegisterWebViewActivityInjector {
    fun injectPaymentRegisterWebViewActivity(activity: PaymentRegisterWebViewActivity)
}
