/*
 * Supplies Hilt injection for a BaseActivity<PhoneAuthBinding> subclass. The constructor hooks
 * injectMembers to context availability, and injectMembers casts the component from
 * componentManager to ChangePhoneNumComponent to inject this activity a single time. The same
 * lazily created manager provides the SavedStateHandleHolder that onCreate stores and onDestroy
 * clears.
 */
package shaker.bar.com.presentation.view.setting.phone;

import app.ui.binding.PhoneAuthBinding;
import phoneinject.ChangePhoneNumComponent;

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

public abstract class ChangePhoneNumActivityBase extends BaseActivity<PhoneAuthBinding> implements GeneratedComponentManagerHolder {
    /**
     * Guards only manager creation, so concurrent first calls to componentManager build one
     * instance.
     */
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManagerInstance;
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Flips to true before the component call, so injectMembers runs its body at most once per
     * instance.
     */
    private boolean injected = false;

    ChangePhoneNumActivityBase(int contentLayoutId) {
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
     * Only a Hilt application exposes the component manager this needs; otherwise nothing is
     * stored.
     */
    private void initSavedStateHandle() {
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder1 = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder1;

            // Fills a holder that has no extras yet with the activity's default creation extras,
            // so SavedStateHandle-backed view models can be made.
            if (savedStateHandleHolder1.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Passes this instance, cast to the subclass type, to the component. A component lacking
     * ChangePhoneNumComponent throws ClassCastException.
     */
    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ((ChangePhoneNumComponent) generatedComponent()).injectChangePhoneNumActivity(UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                // Rechecked inside the lock because another thread may have created the manager
                // while this one waited.
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
        // Null when the application was not a component manager, because initSavedStateHandle then
        // assigns nothing.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
