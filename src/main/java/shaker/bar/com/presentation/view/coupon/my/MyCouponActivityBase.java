/*
 * Connects the my-coupon activity to dependency injection and to a saved-state holder for
 * ViewModels, and leaves the binding type T to subclasses. A context listener added in the
 * constructor runs injectOnce. injectOnce casts the component from componentManager to
 * MyCouponActivityInjector and injects into the MyCouponActivity subclass. onCreate pulls a
 * SavedStateHandleHolder from the same lazily created ActivityComponentManager and seeds it with
 * creation extras when it is invalid, and onDestroy clears it again.
 */
package shaker.bar.com.presentation.view.coupon.my;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import app.domain.model.BaseActivity;
import mycoupondi.MyCouponActivityInjector;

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

public abstract class MyCouponActivityBase<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {

    /**
     * Assigned only by initSavedStateHandleHolder, so it is null until onCreate reaches that step.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so a non-null value read without the lock refers to a fully built manager.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Never cleared, so an instance receives injection at most once even if the listener fires
     * again.
     */
    private boolean injected = false;

    /**
     * Package-private, so subclasses must be in this package; registering in the constructor comes
     * before any context attaches.
     */
    MyCouponActivityBase(int layoutResId) {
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
        // When the application is not a GeneratedComponentManager, the holder stays null and onDestroy does not clear
        // it.
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityComponentManager componentManager = componentManager();
            savedStateHandleHolder = componentManager.getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                // Only an invalid holder is given the default creation extras; a valid holder
                // stays unchanged.
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Overridable source of the manager; componentManager calls it at most once per instance,
     * under the lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // Set before the injector is called, so an exception during injection does not lead to
            // a second attempt.
            injected = true;
            // Throws ClassCastException if the component does not implement
            // MyCouponActivityInjector.
            MyCouponActivityInjector injector = (MyCouponActivityInjector) generatedComponent();
            // Requires this instance to be a MyCouponActivity; otherwise the explicit cast throws
            // ClassCastException.
            injector.injectMyCouponActivity((MyCouponActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Final, and it goes through componentManager, so the first caller creates the cached manager.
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
        // from one component.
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
                // The check inside the lock stops threads that raced past the outer check from
                // creating a second manager.
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }
}
