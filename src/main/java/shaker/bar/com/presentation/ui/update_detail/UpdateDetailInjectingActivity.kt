/*
 * Injects UpdateDetailActivity by hand, in place of Hilt's generated base. A lazily built
 * ActivityComponentManager supplies the activity component. The first context-available callback,
 * which runs during onCreate, casts that component to the UpdateDetailActivityInjector entry point
 * declared below and injects the activity. The default view-model factory is wrapped by Hilt's
 * activity factory so view models are created through Hilt.
 */
package shaker.bar.com.presentation.ui.update_detail

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** Stands where Hilt's generated base for UpdateDetailActivity would. */
abstract class UpdateDetailInjectingActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener {
            // Only the first callback injects; the cast to UpdateDetailActivity throws
            // ClassCastException for any other subclass.
            if (!injected) {
                injected = true
                (generatedComponent() as UpdateDetailActivityInjector).injectUpdateDetailActivity(this as UpdateDetailActivity)
            }
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface UpdateDetailActivityInjector {
    fun injectUpdateDetailActivity(activity: UpdateDetailActivity)
}
