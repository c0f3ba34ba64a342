/*
 * Connects the CuDiscountGroupActivity screen, bound to ProductListBinding7, to dependency
 * injection and to a saved-state holder for ViewModels. The constructor adds a context listener
 * that runs injectOnce. injectOnce casts the component from componentManager to
 * CuDiscountGroupActivityInjector and injects into the concrete activity. After super.onCreate the
 * same lazily built ActivityComponentManager supplies a SavedStateHandleHolder, which is given
 * creation extras when it is invalid and is cleared in onDestroy. Every path shares that one
 * cached manager.
 */
package shaker.bar.com.presentation.view.cu;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import app.domain.model.BaseActivity;
import app.ui.binding.ProductListBinding7;
import cudi.CuDiscountGroupActivityInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CuDiscountGroupActivityBase extends BaseActivity<ProductListBinding7> implements GeneratedComponentManagerHolder {

    /**
     * Assigned only by initSavedStateHandleHolder, so it is null before onCreate has run that
     * step.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so a non-null value read without the lock refers to a completely built manager.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Never reset, so the activity is injected at most once even if the context listener fires
     * again.
     */
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it; registration happens
     * before any context is attached.
     */
    CuDiscountGroupActivityBase(int layoutResId) {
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
        // If the application is not a GeneratedComponentManager, the holder is never set and onDestroy skips clearing
        // it.
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityComponentManager componentManager = componentManager();
            savedStateHandleHolder = componentManager.getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                // Extras go only to a holder that reports itself invalid; a valid holder keeps its
                // current state.
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Hook for a different manager; componentManager calls it at most once per instance, while
     * holding the lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // Because the flag is set first, an exception during injection is not retried on a
            // later call.
            injected = true;
            // Throws ClassCastException if the component does not implement
            // CuDiscountGroupActivityInjector.
            CuDiscountGroupActivityInjector injector = (CuDiscountGroupActivityInjector) generatedComponent();
            // The explicit cast fails with ClassCastException unless this instance is a
            // CuDiscountGroupActivity.
            injector.injectCuDiscountGroupActivity((CuDiscountGroupActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Final, and it goes through componentManager, so the first caller creates the shared manager.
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
        // Shares the cached manager with injection, so the holder and the injected members come
        // from the same component.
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
                // Checked again inside the lock, so threads that both passed the outer check
                // create only one manager.
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }
}
