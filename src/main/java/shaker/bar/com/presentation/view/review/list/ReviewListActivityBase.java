/*
 * Hooks the review-list screen into Dagger Hilt. The constructor adds a context listener whose
 * callback injects the activity through a ReviewListActivityInjector, reached by casting the
 * component that a lazily created, cached ActivityComponentManager returns. In onCreate the
 * manager's SavedStateHandleHolder is stored and, when invalid, given default creation extras, and
 * onDestroy clears it. Default ViewModels are created through Hilt's activity factory over the
 * superclass factory. The concrete subclass must be ReviewListActivity and pass its layout id.
 */
package shaker.bar.com.presentation.view.review.list;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.di.review.ReviewListActivityInjector;
import app.domain.model.BaseActivity;
import app.ui.binding.ReviewListBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ReviewListActivityBase extends BaseActivity<ReviewListBinding> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the unlocked read in componentManager never returns a partly constructed
     * manager.
     */
    private volatile ActivityComponentManager componentManagerCache;
    private final Object componentManagerLock = new Object();
    /**
     * A true value means injection has already run, and later calls to injectActivity do nothing.
     */
    private boolean injected = false;

    ReviewListActivityBase(int contentLayoutId) {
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
     * Invoked by the context listener inside the framework onCreate, before the saved-state holder
     * is read.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;

            Object component = generatedComponent();
            // Throws ClassCastException if the component does not implement
            // ReviewListActivityInjector.
            ReviewListActivityInjector injector = (ReviewListActivityInjector) component;

            // The cast assumes the runtime class of this object is ReviewListActivity.
            ReviewListActivity cast = UnsafeCasts.<ReviewListActivity>unsafeCast(this);
            injector.injectReviewListActivity(cast);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked creation: no lock once the manager exists, and a recheck under the lock
        // so concurrent first calls create only one.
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
        // Wraps the superclass factory so ViewModels that Hilt knows come from its activity
        // factory and the rest fall back to the wrapped one.
        return DefaultViewModelFactories.getActivityFactory(
                ReviewListActivityBase.this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The context listener, and so injection, runs within this call.
        super.onCreate(savedInstanceState);
        initSavedStateHandle();
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Reached only through componentManager, hence at most once per instance; subclasses may
     * override it.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    private void initSavedStateHandle() {
        // Requires the application to implement GeneratedComponentManager; otherwise the holder
        // field stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given this activity's default ViewModel creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against the case where initSavedStateHandle never assigned the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
