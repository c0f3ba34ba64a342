/*
 * Wires a restock-list screen into Dagger Hilt. The constructor registers a context listener that
 * injects the activity through a RestockListComponent, which it gets from a lazily built, cached
 * ActivityComponentManager. During onCreate the same manager supplies a SavedStateHandleHolder: if
 * the holder has no extras yet, it receives the activity's default creation extras, and onDestroy
 * clears it. ViewModels requested through the default factory go through Hilt's activity factory,
 * which wraps the superclass factory. Subclasses pass the layout id and must be
 * RestockListActivity instances, because injection casts this object to that type.
 */
package shaker.bar.com.presentation.view.restock;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.di.restock.RestockListComponent;
import app.domain.model.BaseActivity;
import app.ui.binding.RestockListBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that sets up the component manager and injects {@link RestockListActivity}.
 */
public abstract class RestockListActivityBase extends BaseActivity<RestockListBinding> implements GeneratedComponentManagerHolder {
    /**
     * Set once, under componentManagerLock. Volatile, so a thread that reads it as non-null also
     * sees a fully built manager without taking the lock.
     */
    private volatile ActivityComponentManager componentManagerCache;
    private final Object componentManagerLock = new Object();
    /**
     * Guards injectActivity so this activity is injected at most once, even if the method is
     * called again.
     */
    private boolean injected = false;

    RestockListActivityBase(int contentLayoutId) {
        super(contentLayoutId);
        _internalInit();
    }

    private void _internalInit() {
        // Injects the activity once its context is available.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectActivity();
                    }
                }
        );
    }

    /**
     * Runs from the context listener inside the framework onCreate, before initSavedStateHandle.
     * The cast assumes this object is a RestockListActivity.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((RestockListComponent) generatedComponent())
                    .injectRestockListActivity(
                            UnsafeCasts.<RestockListActivity>unsafeCast(this)
                    );
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked: the unlocked read keeps later calls lock-free, and the second check
        // inside the lock stops two racing threads from each building a manager.
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so ViewModels that Hilt knows are built by its activity
        // factory and the rest fall back to the wrapped one.
        return DefaultViewModelFactories.getActivityFactory(
                RestockListActivityBase.this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The context listener fires inside this call, so injected fields are already set when
        // initSavedStateHandle runs.
        super.onCreate(savedInstanceState);
        initSavedStateHandle();
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Called at most once per instance, from componentManager; a subclass may override it to
     * supply a different manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    private void initSavedStateHandle() {
        // Only an application that implements GeneratedComponentManager gets a holder; otherwise
        // the field stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // A holder that reports itself invalid is given the activity's default ViewModel
            // creation extras.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager, because
        // initSavedStateHandle then never assigns it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
