/*
 * Wires the first step of review writing into Dagger Hilt. Unlike the other screens it extends
 * FragmentActivity directly and takes no layout id. Its constructor registers a context listener
 * that injects the activity via a ReviewWriteFirstStepComponent, obtained from an
 * ActivityComponentManager that is built lazily and cached. onCreate stores the manager's
 * SavedStateHandleHolder and seeds it when invalid, and onDestroy clears it. The default ViewModel
 * factory is Hilt's activity factory wrapping the FragmentActivity one. Subclasses must be
 * ReviewWriteFirstStepActivity.
 */
package shaker.bar.com.presentation.view.review.write;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.review.ui.ReviewWriteFirstStepComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ReviewWriteFirstStepActivityBase extends FragmentActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the unlocked fast path in componentManager reads only a fully constructed
     * manager.
     */
    private volatile ActivityComponentManager componentManagerCache;
    private final Object componentManagerLock = new Object();
    /**
     * Once true, injectActivity returns without injecting again.
     */
    private boolean injected = false;

    ReviewWriteFirstStepActivityBase() {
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
     * Called from the context listener within the framework onCreate; the cast assumes this is a
     * ReviewWriteFirstStepActivity.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((ReviewWriteFirstStepComponent) generatedComponent())
                    .injectReviewWriteFirstStepActivity(
                            UnsafeCasts.<ReviewWriteFirstStepActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Lock-free once the manager exists; the locked second check stops two first-time callers
        // from each creating one.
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
        // Wraps the default FragmentActivity factory, so ViewModels that Hilt knows use its
        // factory and the rest use the wrapped one.
        return DefaultViewModelFactories.getActivityFactory(
                ReviewWriteFirstStepActivityBase.this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs inside this call, through the context listener, so fields are set before
        // the holder is read.
        super.onCreate(savedInstanceState);
        initSavedStateHandle();
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Only componentManager calls this, so it runs at most once per instance; subclasses may
     * override it.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    private void initSavedStateHandle() {
        // Without an application that implements GeneratedComponentManager, no holder is fetched
        // and the field stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder receives this activity's default ViewModel creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips clearing when no holder was fetched in onCreate.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
