/*
 * Despite its general name, this base injects only ChatbotWebViewActivity, and any other subclass
 * fails the cast in inject; T stays open for the subclass's binding.
 */
package shaker.bar.com.presentation.view.webview

import androidx.databinding.ViewDataBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for ChatbotWebViewActivity would. */
abstract class BaseWebActivity<T : ViewDataBinding>(layoutResId: Int) : InjectingBindingActivity<T>(layoutResId) {
    override fun inject(component: Any) =
        (component as ChatbotWebViewActivityInjector).injectChatbotWebViewActivity(this as ChatbotWebViewActivity)
}

/**
 * Installed in ActivityComponent, so the activity component implements it and the first cast in
 * inject holds.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface ChatbotWebViewActivityInjector {
    fun injectChatbotWebViewActivity(activity: ChatbotWebViewActivity)
}
