/*
 * Hilt injection base built on LocationMapActivity<StoreMapBinding>. A listener added in the
 * constructor calls injectMembers when the context becomes available, and injectMembers casts the
 * component from the lazily built ActivityComponentManager to ShortCutStoreMapActivityInjector to
 * inject this activity once. onCreate stores the manager's SavedStateHandleHolder and onDestroy
 * clears it, and view models are resolved through a Hilt factory.
 */
package shaker.bar.com.presentation.view.shortcut.store;

import app.di.shortcut.ShortCutStoreMapActivityInjector;

import shaker.bar.map.LocationMapActivity;
import app.ui.binding.StoreMapBinding;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class ShortCutStoreMapActivityBase extends LocationMapActivity<StoreMapBinding> implements GeneratedComponentManagerHolder {
    /**
     * Monitor for creating componentManagerInstance; nothing else locks on it.
     */
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManagerInstance;
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Guards against a second injection when injectMembers is reached again.
     */
    private boolean injected = false;

    /**
     * Only subclasses within this package can call this. Adding the listener here ensures
     * injection happens during creation.
     */
    ShortCutStoreMapActivityBase(int contentLayoutId) {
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
     * Does nothing unless the application is a Hilt GeneratedComponentManager; otherwise the
     * holder remains null.
     */
    private void initSavedStateHandle() {
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder1 = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder1;

            // Gives an extras-less holder the activity's default creation extras so it can create
            // SavedStateHandle instances.
            if (savedStateHandleHolder1.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Casts the component to ShortCutStoreMapActivityInjector; if the component does not implement
     * it, a ClassCastException is thrown.
     */
    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ((ShortCutStoreMapActivityInjector) generatedComponent()).injectShortCutStoreMapActivity(UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                // The inner check catches a manager created by another thread while this thread
                // waited for the lock.
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles Hilt view models from the component and delegates other view
        // models to the inherited factory.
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
        // No holder is stored under a non-Hilt application, so the clear is skipped then.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
