/*
 * Hilt injection base for the product section tab, bound to a CategoryTimeSaleBinding layout.
 * Attaching wraps the host context once and then injects through the
 * ProductSectionTabFragmentInjector entry point, passing the instance as HomeTabFragment2. The
 * component comes from a FragmentComponentManager built lazily under double-checked locking. The
 * same wrapper serves getContext(), and every layout inflater is cloned with a fragment-bound
 * wrapper. ViewModels are created through Hilt's fragment factory around the superclass factory.
 */
package shaker.bar.com.presentation.view.main.home.tab;

import app.domain.model.LocationPermissionFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.CategoryTimeSaleBinding;

/**
 * Base for HomeTabFragment2 (the product section tab). It wraps the context, wraps the inflater and injects on
 * attach, and inject() casts this to ProductSectionTabFragment.
 */
public abstract class BaseProductSectionTabFragment extends LocationPermissionFragment<CategoryTimeSaleBinding> implements
    GeneratedComponentManagerHolder {

  private ContextWrapper contextWrapper;

  /**
   * This is captured alongside the wrapper. When it is true, getContext() keeps returning that
   * wrapper without a base context.
   */
  private boolean fragmentGetContextFixDisabled;

  // Generated component manager for all injected dependencies.
  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  BaseProductSectionTabFragment(int layoutId) {
    super(layoutId);
  }

  /**
   * Lazily creates the ContextWrapper and reads the getContext() fix flag.
   */
  private void ensureContextWrapper() {
    // The wrapper is built only once, from the first base context seen, and the flag is read at
    // the same time.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Provides the FragmentComponentManager which is used to create the FragmentComponent.
   */
  protected FragmentComponentManager createFragmentComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // The flag ensures the component is cast and the fields injected only once, though both
    // onAttach paths call this method.
    if (!injected) {
      injected = true;
      ((ProductSectionTabFragmentInjector) generatedComponent()).injectProductSectionTabFragment(UnsafeCasts.<HomeTabFragment2>unsafeCast(this));
    }
  }

  // Interface implementation

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Overrides of Fragment.

  @Override
  public Context getContext() {
    // Before attach or after detach, this returns null unless the flag is disabled; otherwise it
    // returns the wrapper, creating it on first call.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper must exist before inject() so that getContext() during injection returns the
    // wrapped context.
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is a clone of the parent's, wrapped for this fragment, so the parent inflater
    // is left unchanged.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile double check means the lock is taken only until the manager exists, and only
    // one manager is ever stored.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createFragmentComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Inject if using the Activity Context.
    ContextWrapper contextWrapper = this.contextWrapper;
    // Reattaching with a wrapper built for another activity throws IllegalStateException; the
    // first attach passes because contextWrapper is still null.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }


}
