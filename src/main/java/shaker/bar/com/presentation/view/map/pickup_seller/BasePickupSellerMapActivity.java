/*
 * Hooks Hilt injection into the pickup seller map screen, a LocationMapActivity with a generic
 * data binding. The constructor registers a context listener that calls injectActivity, so fields
 * are filled while ComponentActivity.onCreate runs. That happens before onCreate here fetches the
 * saved-state holder. One lazily built ActivityComponentManager per instance backs
 * generatedComponent, injection and that holder, and onDestroy clears the holder.
 */
package shaker.bar.com.presentation.view.map.pickup_seller;

import shaker.bar.map.LocationMapActivity;

import mapcomponent.PickupSellerMapComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of {@link PickupSellerMapActivity} that owns its component and injects it once a context is available.
 */
public abstract class BasePickupSellerMapActivity<T extends ViewDataBinding> extends LocationMapActivity<T> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager published under the lock is seen fully built by threads that read
     * it without locking.
     */
    private volatile ActivityComponentManager componentManagerCache;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the component call, so a repeated context callback or a direct call injects at
     * most once.
     */
    private boolean injected = false;

    private SavedStateHandleHolder savedStateHandleHolder;

    BasePickupSellerMapActivity(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
        registerContextListener();
    }

    private void registerContextListener() {
        // ComponentActivity dispatches this callback at the start of its onCreate, so injected
        // fields are ready once super.onCreate returns.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                injectActivity();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // With any other application the holder stays null, which is why onDestroy checks it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    protected ActivityComponentManager createComponentManager(){
        return new ActivityComponentManager(this);
    }

    protected void injectActivity(){
        if(!injected){
            injected = true;
            // The checked cast throws ClassCastException if the component does not implement
            // PickupSellerMapComponent.
            PickupSellerMapComponent pickupSellerMapComponent = (PickupSellerMapComponent) this.generatedComponent();
            pickupSellerMapComponent.injectPickupSellerMapActivity(UnsafeCasts.<PickupSellerMapActivity>unsafeCast(this));
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {

        // The outer check keeps later calls lock-free; the re-check under the lock stops two
        // threads that both saw null from building two managers.
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }
}
