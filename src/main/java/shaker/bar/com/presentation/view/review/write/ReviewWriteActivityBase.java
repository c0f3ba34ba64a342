/*
 * Joins the review-writing screen to Dagger Hilt. A constructor-registered context listener
 * injects the activity via a ReviewWriteComponent from an ActivityComponentManager, which is
 * created the first time it is needed and reused after that. onCreate stores the manager's
 * SavedStateHandleHolder and gives it default creation extras if it is invalid, and onDestroy
 * clears it. ViewModels from the default factory pass through Hilt's activity factory, which wraps
 * the superclass factory. Subclasses must be ReviewWriteActivity and pass a layout id.
 */
package shaker.bar.com.presentation.view.review.write;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.domain.model.BaseActivity;
import app.ui.binding.ReviewWriteBinding;
import app.review.ui.ReviewWriteComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ReviewWriteActivityBase extends BaseActivity<ReviewWriteBinding> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so threads that skip the lock after the first creation still read a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManagerCache;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps injectActivity from injecting this activity a second time.
     */
    private boolean injected = false;

    ReviewWriteActivityBase(int contentLayoutId) {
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
                });
    }

    /**
     * Runs from the listener during the framework onCreate; the cast relies on this being a
     * ReviewWriteActivity.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((ReviewWriteComponent) generatedComponent())
                    .injectReviewWriteActivity(
                            UnsafeCasts.<ReviewWriteActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The outer check avoids the lock after creation; the inner one prevents a duplicate
        // manager when threads race on first use.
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
        // Hilt's activity factory handles the ViewModels it knows and delegates the rest to the
        // factory from the superclass.
        return DefaultViewModelFactories.getActivityFactory(
                ReviewWriteActivityBase.this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection completes inside this call, through the context listener, before
        // initSavedStateHandle.
        super.onCreate(savedInstanceState);
        initSavedStateHandle();
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Called at most once per instance, from componentManager; can be overridden by subclasses.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    private void initSavedStateHandle() {
        // The holder is taken only when the application implements GeneratedComponentManager;
        // otherwise it stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // A holder that reports itself invalid is seeded with the default creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when setup was skipped for an application that is not a GeneratedComponentManager.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
