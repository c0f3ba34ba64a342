/*
 * Injects DeepLinkActivity through DeepLinkActivityInjector, an entry point that is imported from
 * app.di.deeplink rather than declared here. A lazily created ActivityComponentManager provides
 * the component, injection runs on the first context-available callback, and Hilt's activity
 * factory wraps the default view-model factory.
 */
package shaker.bar.com.presentation.view

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.di.deeplink.DeepLinkActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** Stands where Hilt's generated base for DeepLinkActivity would. */
abstract class DeepLinkInjectingActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener {
            // Guards against a second injection; the cast requires this to be a DeepLinkActivity.
            if (!injected) {
                injected = true
                (generatedComponent() as DeepLinkActivityInjector).injectDeepLinkActivity(this as DeepLinkActivity)
            }
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
