package shaker.bar.com.presentation.view.map

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** Stands where Hilt's generated base for PickupMapActivity would. */
abstract class BasePickupMapActivity<T : ViewDataBinding>(layoutResId: Int) :
    MapActivity<T>(layoutResId), GeneratedComponentManagerHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as PickupMapActivityInjector).injectPickupMapActivity(this as PickupMapActivity)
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
interface PickupMapActivityInjector {
    fun injectPickupMapActivity(activity: PickupMapActivity)
}
