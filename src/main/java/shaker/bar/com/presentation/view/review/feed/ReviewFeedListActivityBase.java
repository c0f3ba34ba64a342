/*
 * Links the review-feed list screen to Dagger Hilt. A context listener, registered in the
 * constructor, injects the activity through a ReviewFeedListComponent taken from an
 * ActivityComponentManager that is built on first demand and then cached. onCreate fetches a
 * SavedStateHandleHolder from that manager and seeds it with default creation extras if it is
 * invalid, and onDestroy clears it. The default ViewModel factory is Hilt's activity factory
 * wrapping the superclass factory. Subclasses must be ReviewFeedListActivity and supply a layout
 * id.
 */
package shaker.bar.com.presentation.view.review.feed;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.di.reviewfeed.ReviewFeedListComponent;
import app.domain.model.BaseActivity;
import app.ui.binding.ReviewFeedBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ReviewFeedListActivityBase extends BaseActivity<ReviewFeedBinding> implements GeneratedComponentManagerHolder {
    /**
     * Published once under componentManagerLock; volatile gives lock-free readers a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManagerCache;
    private final Object componentManagerLock = new Object();
    /**
     * Ensures the component injects this activity only once.
     */
    private boolean injected = false;

    ReviewFeedListActivityBase(int contentLayoutId) {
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
     * Called by the context listener while the framework onCreate runs; the cast requires this
     * object to be a ReviewFeedListActivity.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((ReviewFeedListComponent) generatedComponent())
                    .injectReviewFeedListActivity(
                            UnsafeCasts.<ReviewFeedListActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // An unlocked fast path for repeated calls, then a locked recheck so racing threads share
        // one manager.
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
        // Hilt's activity factory creates the ViewModels it knows and hands any others to the
        // wrapped superclass factory.
        return DefaultViewModelFactories.getActivityFactory(
                ReviewFeedListActivityBase.this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection has completed by the time this returns, because the context listener runs
        // within it.
        super.onCreate(savedInstanceState);
        initSavedStateHandle();
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Reached at most once per instance, through componentManager; overridable by subclasses.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    private void initSavedStateHandle() {
        // Skipped when the application does not implement GeneratedComponentManager, leaving the
        // holder null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // If the holder reports itself invalid, it receives the default creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder is null if initSavedStateHandle skipped setup, so there is nothing to clear.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
