/*
 * Generic Hilt injection base over BaseActivity<T>, with the binding type left to the subclass.
 * The constructor registers a listener that calls injectMembers on context availability;
 * injectMembers casts the component from componentManager to SplashActivityInjector and injects
 * this activity a single time. onCreate obtains the SavedStateHandleHolder from that lazily built
 * manager, and onDestroy clears it.
 */
package shaker.bar.com.presentation.view.splash;

import app.splash.SplashActivityInjector;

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
import androidx.databinding.ViewDataBinding;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class SplashActivityBase<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();
    /**
     * Volatile field read outside the lock; it is assigned once under componentLock.
     */
    private volatile ActivityComponentManager componentManagerInstance;
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Makes injectMembers idempotent: only the first call reaches the injector.
     */
    private boolean injected = false;

    /**
     * Package-private, so subclasses must sit in this package. The listener is installed before
     * onCreate dispatches context availability.
     */
    SplashActivityBase(int contentLayoutId) {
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
     * Needs a Hilt application; under any other application the holder is never set.
     */
    private void initSavedStateHandle() {
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder1 = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder1;

            // An invalid holder is given default creation extras so view models can obtain a
            // SavedStateHandle.
            if (savedStateHandleHolder1.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Casts the component to SplashActivityInjector and this instance to the subclass type. A
     * component without that interface throws ClassCastException.
     */
    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ((SplashActivityInjector) generatedComponent()).injectSplashActivity(UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked creation: concurrent first callers end up sharing one manager.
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
        // Follows super.onCreate, where ComponentActivity dispatches context availability, so
        // members are injected before the holder lookup.
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only when initSavedStateHandle skipped storing a holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
