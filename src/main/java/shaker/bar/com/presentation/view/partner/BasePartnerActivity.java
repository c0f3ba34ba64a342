/*
 * Sets up Hilt injection for the partner screen, a BaseActivity bound to PartnerFragmentBinding.
 * The constructor's context listener calls injectActivity while ComponentActivity.onCreate runs.
 * That is before onCreate here pulls the SavedStateHandleHolder from the component manager.
 * componentManager creates that manager once per instance and every component lookup goes through
 * it; onDestroy releases the holder.
 */
package shaker.bar.com.presentation.view.partner;

import app.ui.binding.PartnerFragmentBinding;
import app.domain.model.BaseActivity;

import partnercomponent.PartnerComponent;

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
 * Base of {@link PartnerActivity} that owns its component and injects it once a context is available.
 */
public abstract class BasePartnerActivity extends BaseActivity<PartnerFragmentBinding> implements GeneratedComponentManagerHolder {
    /**
     * Volatile lets the lock-free first read in componentManager see, in full, a manager created
     * by another thread.
     */
    private volatile ActivityComponentManager componentManagerCache;

    private final Object componentManagerLock = new Object();

    /**
     * Checked and set by injectActivity to keep injection to a single pass.
     */
    private boolean injected = false;

    private SavedStateHandleHolder savedStateHandleHolder;

    BasePartnerActivity(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                injectActivity();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Only an application that is a GeneratedComponentManager supplies a holder; in other
        // cases it remains null.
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
        // View models that the component binds are built by Hilt's factory; the superclass factory
        // still serves unbound ones.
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
        // The holder is null when onCreate skipped its setup, so this check avoids a
        // NullPointerException here.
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
            // Throws ClassCastException when the component is not a PartnerComponent.
            PartnerComponent partnerComponent = (PartnerComponent) this.generatedComponent();
            partnerComponent.injectPartnerActivity(UnsafeCasts.<PartnerActivity>unsafeCast(this));
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {

        // Double-checked locking: after the first call no lock is taken, and the re-check stops
        // concurrent callers from creating two managers.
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
