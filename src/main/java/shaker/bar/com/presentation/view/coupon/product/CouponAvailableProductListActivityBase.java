/*
 * Connects the coupon-available product list activity to dependency injection and to a saved-state
 * holder for ViewModels, with the binding type T chosen by subclasses. The constructor registers a
 * context listener that runs injectOnce. injectOnce casts the component from componentManager to
 * CouponAvailableProductListActivityInjector and injects into the concrete activity. After
 * super.onCreate, the same cached ActivityComponentManager provides a SavedStateHandleHolder,
 * which gets creation extras when it is invalid and is cleared in onDestroy. Injection, holder
 * setup and generatedComponent all rely on that single lazily built manager.
 */
package shaker.bar.com.presentation.view.coupon.product;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import app.domain.model.BaseActivity;
import couponproductdi.CouponAvailableProductListActivityInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.ViewModelProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CouponAvailableProductListActivityBase<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {

    /**
     * Only initSavedStateHandleHolder assigns this field, and it stays null until onCreate has
     * run.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so the unlocked read in componentManager never sees a partly built manager.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Never reset, so injection runs at most once per instance even if another context becomes
     * available.
     */
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it; the listener is in place
     * before a context can be attached.
     */
    CouponAvailableProductListActivityBase(int layoutResId) {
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
        // Without a GeneratedComponentManager application the holder stays null, and onDestroy checks for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityComponentManager componentManager = componentManager();
            savedStateHandleHolder = componentManager.getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                // Extras are supplied only while the holder reports itself invalid; a valid holder
                // keeps its current state.
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Override point for a different manager; invoked at most once per instance while the lock is
     * held.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // Raised before injection, so if the injector throws, injectOnce will not try again on
            // this instance.
            injected = true;
            // Throws ClassCastException if the component does not implement
            // CouponAvailableProductListActivityInjector.
            CouponAvailableProductListActivityInjector injector = (CouponAvailableProductListActivityInjector) generatedComponent();
            // The explicit cast requires this instance to be a CouponAvailableProductListActivity;
            // any other subclass fails here with ClassCastException.
            injector.injectCouponAvailableProductListActivity((CouponAvailableProductListActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Final, and it delegates through componentManager, so the first call creates the shared
     * manager.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is handed to DefaultViewModelFactories as the delegate rather than replaced.
        ViewModelProvider.Factory delegate = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, delegate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the manager that injection already cached, so the holder and the injected members
        // come from one component.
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
                // The second null check, under the lock, ensures that racing threads create only
                // one manager.
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }
}
