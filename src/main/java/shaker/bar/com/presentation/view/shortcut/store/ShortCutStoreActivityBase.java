/*
 * Provides Hilt wiring for a BaseActivity<ShortCutStoreBinding> subclass. injectMembers runs from
 * a context-available listener set in the constructor, casting the component from componentManager
 * to ShortCutStoreActivityInjector and injecting this activity only once. The
 * ActivityComponentManager is created lazily and also hands over the SavedStateHandleHolder that
 * onCreate keeps and onDestroy clears.
 */
package shaker.bar.com.presentation.view.shortcut.store;

import app.ui.binding.ShortCutStoreBinding;
import app.di.shortcut.ShortCutStoreActivityInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import app.domain.model.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class ShortCutStoreActivityBase extends BaseActivity<ShortCutStoreBinding> implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();
    /**
     * Lazily created by componentManager; volatile so the unlocked read sees a complete object.
     */
    private volatile ActivityComponentManager componentManagerInstance;
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Set before the injector call, so a re-entrant or repeated injectMembers call does nothing.
     */
    private boolean injected = false;

    /**
     * Package-private constructor: only subclasses in this package can extend it, and each
     * instance gets the injection listener.
     */
    ShortCutStoreActivityBase(int contentLayoutId) {
        super(contentLayoutId);
        registerContextListener();
    }

    // Injects dependencies as soon as the context is attached.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }


    /**
     * Guards on a Hilt application; without one, savedStateHandleHolder stays null.
     */
    private void initSavedStateHandle() {
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder1 = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder1;

            // Supplies the default creation extras to a holder that has none, before view models
            // need a SavedStateHandle.
            if (savedStateHandleHolder1.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Casts the component to ShortCutStoreActivityInjector and the activity to the subclass type
     * expected by injectShortCutStoreActivity. A component lacking that interface throws
     * ClassCastException.
     */
    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ((ShortCutStoreActivityInjector) generatedComponent()).injectShortCutStoreActivity(UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking yields exactly one manager per activity instance, even with
        // concurrent first calls.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where initSavedStateHandle found no Hilt application and stored nothing.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
