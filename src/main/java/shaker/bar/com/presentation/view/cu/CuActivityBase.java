/*
 * Connects the CuActivity screen, bound to PartnerBinding2, to dependency injection and to a
 * saved-state holder for ViewModels. A context listener registered in the constructor calls
 * injectOnce, which casts the component from componentManager to CuActivityInjector and injects
 * into the CuActivity subclass. onCreate takes a SavedStateHandleHolder from that same cached
 * ActivityComponentManager and adds creation extras when it is invalid, and onDestroy clears it.
 * The manager is created lazily and then shared by all of these paths.
 */
package shaker.bar.com.presentation.view.cu;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import app.domain.model.BaseActivity;
import app.ui.binding.PartnerBinding2;
import cudi.CuActivityInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CuActivityBase extends BaseActivity<PartnerBinding2> implements GeneratedComponentManagerHolder {

    /**
     * Set only inside initSavedStateHandleHolder and cleared in onDestroy.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so the read outside the lock sees a fully built manager.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stays true once set, which limits injection to one run per instance.
     */
    private boolean injected = false;

    /**
     * Package-private constructor, so subclasses must be in this package; the listener is added
     * before any context arrives.
     */
    CuActivityBase(int layoutResId) {
        super(layoutResId);
        registerContextListener();
    }

    // Injection runs as soon as a context is attached to the activity.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // A non-GeneratedComponentManager application leaves the holder null, which onDestroy guards against.
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityComponentManager componentManager = componentManager();
            savedStateHandleHolder = componentManager.getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                // The default creation extras are set only on an invalid holder; a valid holder is
                // left as it is.
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Can be overridden to supply another manager; it is called at most once per instance, inside
     * the lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // Set before the injector runs, so a failed injection is not repeated.
            injected = true;
            // A component that does not implement CuActivityInjector makes this cast throw
            // ClassCastException.
            CuActivityInjector injector = (CuActivityInjector) generatedComponent();
            // This instance must be a CuActivity, or the explicit cast throws ClassCastException.
            injector.injectCuActivity((CuActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Final and routed through componentManager, so the first call creates the cached manager.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory delegate = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, delegate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same cached manager as injection, so the holder and the injected fields share
        // one component.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    // Lazily created with double-checked locking.
    @Override public final ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                // Repeated under the lock so that two threads which both saw null still create
                // only one manager.
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }
}
