/*
 * Gives a BaseActivity<NotiSettingBindingBase> subclass its Hilt wiring. A context-available
 * listener registered in the constructor calls injectMembers, which gets the NotiSettingComponent
 * from the lazily built ActivityComponentManager and injects this activity once. onCreate then
 * takes the manager's SavedStateHandleHolder, and onDestroy clears it.
 */
package shaker.bar.com.presentation.view.setting.noti;

import app.ui.binding.NotiSettingBindingBase;
import notisettinginject.NotiSettingComponent;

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

public abstract class NotiSettingActivityBase extends BaseActivity<NotiSettingBindingBase> implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();
    /**
     * Volatile so that a thread reading it outside componentLock sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManagerInstance;
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Set before injecting, so any later call, such as a repeated callback, injects nothing more.
     */
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can use it. The listener is registered
     * here so it is in place before onCreate dispatches context availability.
     */
    NotiSettingActivityBase(int contentLayoutId) {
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
     * Skipped unless the application is a Hilt component manager. In that case the field stays
     * null and onDestroy skips clearing.
     */
    private void initSavedStateHandle() {
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder1 = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder1;

            // An invalid holder lacks creation extras, so it gets the activity's defaults before
            // any view model asks for a SavedStateHandle.
            if (savedStateHandleHolder1.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ((NotiSettingComponent) generatedComponent()).injectNotiSettingActivity(UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: if two threads both see null, one creates the manager under the
        // lock, and the other rechecks and returns that same instance.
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
        // Hilt view models are built from the activity component; any other view model falls back
        // to the inherited factory.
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
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
