/*
 * Attaches Hilt injection to a BaseActivity<ProductListBinding5> subclass. Context availability
 * triggers injectMembers, which obtains the ShortCutGlobalShipmentComponent through
 * componentManager and injects this activity once. onCreate reads the SavedStateHandleHolder from
 * that manager, and onDestroy releases it, while view models are resolved through a Hilt factory
 * that wraps the inherited one.
 */
package shaker.bar.com.presentation.view.shortcut.global_shipment;

import app.ui.binding.ProductListBinding5;
import globalshipmentinject.ShortCutGlobalShipmentComponent;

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

public abstract class ShortCutGlobalShipmentActivityBase extends BaseActivity<ProductListBinding5> implements GeneratedComponentManagerHolder {
    /**
     * Lock object used solely by componentManager.
     */
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManagerInstance;
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Guard flag that keeps injection to one pass, even if injectMembers is called again.
     */
    private boolean injected = false;

    /**
     * Callable only from this package. Registering the listener here makes injection part of the
     * activity's own creation rather than a step that subclasses must remember.
     */
    ShortCutGlobalShipmentActivityBase(int contentLayoutId) {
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
     * Requires a Hilt application. Under any other application the holder field remains null.
     */
    private void initSavedStateHandle() {
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder1 = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder1;

            // isInvalid signals missing creation extras, so the defaults from this activity are
            // supplied.
            if (savedStateHandleHolder1.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Casts the component to ShortCutGlobalShipmentComponent. A component without that interface
     * fails here with ClassCastException.
     */
    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ((ShortCutGlobalShipmentComponent) generatedComponent()).injectShortCutGlobalShipmentActivity(UnsafeCasts.unsafeCast(this));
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
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps super's factory, so Hilt-annotated view models come from the component and the
        // rest from the original factory.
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
        // This check keeps onDestroy working under a non-Hilt application, where no holder was
        // ever stored.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
