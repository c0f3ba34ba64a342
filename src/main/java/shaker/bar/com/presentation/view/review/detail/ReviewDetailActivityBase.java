/*
 * Connects the review-detail screen to Dagger Hilt. The constructor registers a listener that,
 * once a context exists, injects the activity through a ReviewDetailComponent obtained from a
 * cached ActivityComponentManager, which is created on first use. onCreate then takes a
 * SavedStateHandleHolder from that manager and gives it default creation extras when it is
 * invalid, and onDestroy clears it. Default ViewModel creation goes through Hilt's activity
 * factory layered over the superclass factory. Subclasses must be ReviewDetailActivity instances
 * and pass their layout id.
 */
package shaker.bar.com.presentation.view.review.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.di.reviewdetail.ReviewDetailComponent;
import app.domain.model.BaseActivity;
import app.ui.binding.ReviewDetailBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ReviewDetailActivityBase extends BaseActivity<ReviewDetailBinding> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the double-checked read in componentManager sees either null or a completely
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManagerCache;
    private final Object componentManagerLock = new Object();
    /**
     * Makes injectActivity a no-op after its first run.
     */
    private boolean injected = false;

    ReviewDetailActivityBase(int contentLayoutId) {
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
     * Triggered by the listener during the framework onCreate; the cast expects the concrete class
     * to be ReviewDetailActivity.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((ReviewDetailComponent) generatedComponent())
                    .injectReviewDetailActivity(
                            UnsafeCasts.<ReviewDetailActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first check avoids locking once the manager exists; the second, under the lock,
        // keeps concurrent first callers from creating two managers.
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
        // Lets Hilt's activity factory build ViewModels it knows, delegating others to the factory
        // from the superclass.
        return DefaultViewModelFactories.getActivityFactory(
                ReviewDetailActivityBase.this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens within this call via the context listener, before the saved-state
        // holder is set up.
        super.onCreate(savedInstanceState);
        initSavedStateHandle();
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Invoked only from componentManager, at most once per instance; subclasses can override it.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    private void initSavedStateHandle() {
        // The holder is obtained only when the application implements GeneratedComponentManager;
        // otherwise it stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder has no extras yet, so it is given this activity's default
            // ViewModel creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the application is not a GeneratedComponentManager.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
