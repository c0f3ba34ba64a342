/*
 * Wires dependency injection into an activity built on BaseActivity with a WebViewBinding3 layout.
 * A context listener added in the constructor injects members once through the activity component,
 * which componentManager builds lazily and then reuses. onCreate takes the saved-state handle
 * holder from that component, and onDestroy clears it. The view model factory is wrapped so view
 * models come from the same component.
 */
package shaker.bar.com.presentation.view.webview.shipping;

import app.ui.binding.WebViewBinding3;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.domain.model.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class InputShippingInfoBaseActivity extends BaseActivity<WebViewBinding3> implements GeneratedComponentManagerHolder {
    /**
     * Volatile combined with the lock gives double-checked creation: only one manager is built,
     * and each thread sees it complete.
     */
    private volatile ActivityComponentManager componentManagerInstance;
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps injectActivity to a single injection per instance, even on repeated calls.
     */
    private boolean injected = false;

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override public final Object generatedComponent() { return componentManager().generatedComponent(); }

    @Override public final ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) { synchronized (componentManagerLock) { if (componentManagerInstance == null) { componentManagerInstance = createComponentManager(); } } }
        return componentManagerInstance;
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-bound view models are created from the component, and other view models fall back
        // to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    protected void injectActivity() {
        if (!injected) { injected = true;
            ((InputShippingInfoWebViewInjector) generatedComponent())
                    .injectInputShippingInfoWebView(UnsafeCasts.unsafeCast(this));
        }
    }

    InputShippingInfoBaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            // Runs as the Activity's context becomes available during onCreate, so injected fields
            // are set before code after super.onCreate.
            @Override public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Without an Application that holds a component manager, the holder stays null, which is
        // why onDestroy checks it first.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras()); }
        }
    }


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) { savedStateHandleHolder.clear(); }
    }

}
