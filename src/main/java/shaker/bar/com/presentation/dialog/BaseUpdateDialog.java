/*
 * Gives UpdateDialog a dialog fragment base that owns a dependency component and injects the
 * subclass when attached. Both onAttach overloads build a component-aware wrapper around the host
 * context once, then call inject, which runs at most once per instance. getContext and
 * onGetLayoutInflater hand out that wrapper so lookups and inflated views reach the fragment's
 * component. The component manager is created lazily under a lock, and the default ViewModel
 * factory is wrapped so ViewModels come from the component.
 */
package shaker.bar.com.presentation.dialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseUpdateDialog extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a manager published inside the lock is visible to threads that read it without
     * locking.
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object lock = new Object();
    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;

    BaseUpdateDialog() {
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // First check skips the lock once the manager exists; the second, inside the lock, stops
        // two threads from each creating one.
        if (componentManagerCache == null) {
            synchronized (lock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // 이미 만든 컨텍스트 래퍼가 다른 Activity에 속하면 실패한다.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Runs after the check and only builds a wrapper on the first attach; later attaches keep
        // the existing one.
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // 인플레이터를 Hilt 컨텍스트 래퍼로 복제한다.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // When detached with the fix enabled this gives null; with the fix disabled it falls
        // through and returns the stored wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, alongside the first wrapper, so later calls keep that first
            // setting.
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Both onAttach overloads and any reattach call inject; this flag limits injection to once per
     * instance.
     */
    private boolean injected = false;

    protected void inject() {
        if (!injected) {
            injected = true;
            // 이 클래스는 UpdateDialog의 상위 클래스로만 쓰인다.
            UpdateDialog updateDialog = UnsafeCasts.unsafeCast(this);
            ((UpdateDialogInjector) generatedComponent()).injectUpdateDialog(updateDialog);
        }
    }
}
