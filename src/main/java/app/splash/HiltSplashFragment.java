/*
 * Gives SplashFragment a Hilt-aware context and its injected dependencies. Both onAttach overloads
 * build the context wrapper once and then inject once, guarded by the injected flag. The component
 * manager is created lazily under a lock and supplies the component that injectFragment casts to
 * SplashFragmentInjector. getContext and onGetLayoutInflater hand out wrapped contexts, and the
 * view model factory is Hilt's fragment factory around the default one.
 */
package app.splash;

import app.domain.model.LocationPermissionFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.lifecycle.ViewModelProvider;

import app.splash.di.SplashFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.ui.binding.VideoBinding;

/**
 * Hilt base class of {@link SplashFragment}: wraps the fragment context and injects the
 * fragment when it is attached.
 */
public abstract class HiltSplashFragment extends LocationPermissionFragment<VideoBinding> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked creation in componentManager makes the finished manager
   * visible to other threads.
   */
  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean contextGetFixDisabled;

  /**
   * Set before the injector runs, so a second onAttach callback (both overloads can run for one
   * attach) does not inject again.
   */
  private boolean injected = false;

  HiltSplashFragment(@LayoutRes int layoutRes) {
    super(layoutRes);
  }

  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The wrapper is kept across attaches, so reattaching to a different activity would leave it
    // bound to the old one; the check fails at once instead.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

  private void initContextWrapper() {
    // Only the first call builds the wrapper, and it reads the context-fix flag from the same base
    // context.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextGetFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }

  @Override
  public Context getContext() {
    // Once detached, super.getContext() is null; unless the fix is disabled, null is returned
    // rather than the kept wrapper.
    if (super.getContext() == null && !contextGetFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a wrapped context so views inflated for this fragment can reach its
    // component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((SplashFragmentInjector) this.generatedComponent())
          .injectSplashFragment(UnsafeCasts.<SplashFragment>unsafeCast(this));
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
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
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
