/*
 * Adds Hilt injection to the order cancel screen, a BaseActivity bound to CancelOrderBinding.
 * Injection is triggered by a context listener set up in the constructor and happens inside
 * ComponentActivity.onCreate. The saved-state holder is fetched after that, in onCreate. A single
 * ActivityComponentManager, created on demand, provides both the component and the holder, and
 * onDestroy clears the holder.
 */
package shaker.bar.com.presentation.view.payment.cancel;

import app.domain.model.BaseActivity;
import app.ui.binding.CancelOrderBinding;

import cancelcomponent.OrderCancelComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of {@link OrderCancelActivity} that owns its component and injects it once a context is available.
 */
public abstract class BaseOrderCancelActivity extends BaseActivity<CancelOrderBinding> implements GeneratedComponentManagerHolder {
    /**
     * The cached manager; volatile pairs with the lock so unsynchronized reads never see a partly
     * built instance.
     */
    private volatile ActivityComponentManager componentManagerCache;

    private final Object componentManagerLock = new Object();

    /**
     * Once true, later calls to injectActivity do nothing.
     */
    private boolean injected = false;

    private SavedStateHandleHolder savedStateHandleHolder;

    BaseOrderCancelActivity(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
        registerContextListener();
    }

    private void registerContextListener() {
        // Fires at the start of ComponentActivity.onCreate, so injected fields exist by the time
        // super.onCreate returns.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                injectActivity();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Skipped unless the application is a GeneratedComponentManager, which leaves the holder
        // null.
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
        // Hilt's factory covers view models bound in the component and delegates the rest to the
        // superclass factory.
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
        // Guards the non-Hilt case, where onCreate never assigned a holder.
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
            // If the component does not implement OrderCancelComponent, this cast throws
            // ClassCastException.
            OrderCancelComponent orderCancelComponent = (OrderCancelComponent) this.generatedComponent();
            orderCancelComponent.injectOrderCancelActivity(UnsafeCasts.<OrderCancelActivity>unsafeCast(this));
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {

        // The fast path takes no lock; the inner re-check makes sure only one manager is created
        // even when threads race here.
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
