/*
 * Gives the ObleRia popup screen, a BaseActivity with a generic data binding, its Hilt injection.
 * Injection is driven by a context listener registered in the constructor, which fires during
 * ComponentActivity.onCreate. Only afterwards does onCreate here obtain the
 * SavedStateHandleHolder. The same lazily created ActivityComponentManager supplies the component
 * for injection and for generatedComponent, and the holder it hands out is cleared in onDestroy.
 */
package shaker.bar.com.presentation.view.obleria;

import app.domain.model.BaseActivity;

import adscomponent.ObleRiaPopupComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of {@link ObleRiaPopupActivity} that owns its component and injects it once a context is available.
 */
public abstract class BaseObleRiaPopupActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
    /**
     * Read without the lock on the fast path; volatile makes the reference written under
     * componentManagerLock visible and fully constructed.
     */
    private volatile ActivityComponentManager componentManagerCache;

    /**
     * A private monitor, so no outside code can hold the lock that guards manager creation.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Not reset anywhere, so once it is set the activity is never injected again.
     */
    private boolean injected = false;

    private SavedStateHandleHolder savedStateHandleHolder;

    BaseObleRiaPopupActivity(@LayoutRes int contentLayoutId) {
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
        // A non-Hilt application skips this, leaving savedStateHandleHolder null for the check in
        // onDestroy.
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
        // Wraps the superclass factory so that Hilt-bound view models come from the component and
        // any others still resolve through the default.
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
            // This cast needs the component to implement ObleRiaPopupComponent; otherwise it
            // throws ClassCastException.
            ObleRiaPopupComponent obleRiaPopupComponent = (ObleRiaPopupComponent) this.generatedComponent();
            // This cast assumes the instance is a ObleRiaPopupActivity; any other subclass throws
            // ClassCastException.
            obleRiaPopupComponent.injectObleRiaPopupActivity(UnsafeCasts.<ObleRiaPopupActivity>unsafeCast(this));
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {

        // The first check avoids locking once a manager exists; the second, inside the lock,
        // ensures racing threads share one manager.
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
