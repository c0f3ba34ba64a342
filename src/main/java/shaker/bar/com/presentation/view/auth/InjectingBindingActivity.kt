/*
 * Gives data-binding activities the field injection Hilt's generated base would. A lazily built
 * ActivityComponentManager supplies the activity component, and on the first context-available
 * callback the subclass's inject casts it to its own entry point. onCreate takes the
 * SavedStateHandleHolder when the application is a Hilt component holder, and onDestroy clears it;
 * view models are created through Hilt's activity factory.
 */
package shaker.bar.com.presentation.view.auth

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.domain.model.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Shared body of the Hilt-generated bases (XInjectingActivity, BaseServerXActivity) that the
 * screens extend: holds the activity component and injects once the context is available.
 */
abstract class InjectingBindingActivity<T : ViewDataBinding>(layoutResId: Int) :
    BaseActivity<T>(layoutResId), GeneratedComponentManagerHolder {

    private val componentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    /**
     * Ensures inject runs at most once per activity instance, even if the listener fires again.
     */
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                inject(generatedComponent())
            }
        }
    }

    /** Casts [component] to the screen's injector and injects this activity. */
    protected abstract fun inject(component: Any)

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a Hilt application there is no holder to take, so the field stays null and
        // onDestroy skips the clear.
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
                // An invalid holder gets this activity's default creation extras before view
                // models are built from it.
                if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }
}
