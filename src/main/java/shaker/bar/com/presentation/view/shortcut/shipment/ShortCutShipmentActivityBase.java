/*
 * Hilt injection base for a BaseActivity<ShortCutShipmentBinding> subclass. Its constructor
 * registers a listener that calls injectMembers once a context exists; injectMembers pulls the
 * ShortCutShipmentComponent from the lazily made ActivityComponentManager and injects this
 * activity one time. The manager also yields the SavedStateHandleHolder, which is fetched in
 * onCreate and cleared in onDestroy.
 */
package shaker.bar.com.presentation.view.shortcut.shipment;

import app.ui.binding.ShortCutShipmentBinding;
import shipmentinject.ShortCutShipmentComponent;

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

public abstract class ShortCutShipmentActivityBase extends BaseActivity<ShortCutShipmentBinding> implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();
    /**
     * Written once under componentLock and read without it, which is why it is volatile.
     */
    private volatile ActivityComponentManager componentManagerInstance;
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Becomes true on the first injectMembers call, so a second call skips injection.
     */
    private boolean injected = false;

    /**
     * The listener must exist before ComponentActivity.onCreate dispatches context availability,
     * so it is added in the constructor.
     */
    ShortCutShipmentActivityBase(int contentLayoutId) {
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
     * Does nothing unless the application implements GeneratedComponentManager.
     */
    private void initSavedStateHandle() {
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder1 = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder1;

            // Holders without extras receive the default creation extras so they can supply
            // SavedStateHandle to view models.
            if (savedStateHandleHolder1.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Casts the component to ShortCutShipmentComponent and passes this object typed as the
     * subclass; a mismatched component throws ClassCastException.
     */
    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ((ShortCutShipmentComponent) generatedComponent()).injectShortCutShipmentActivity(UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public final Object generatedComponent() {

        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // First null test avoids locking once the manager exists. The second test, inside the
        // lock, stops a waiting thread from creating another one.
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
        // Runs after super.onCreate, where ComponentActivity dispatches context availability, so
        // the listener has already injected members.
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
