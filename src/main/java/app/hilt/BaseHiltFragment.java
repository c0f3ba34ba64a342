/*
 * Connects the fragment to Hilt injection. On attach it wraps the host context in a
 * fragment-scoped wrapper and then injects itself once through the generated fragment component.
 * getContext() and onGetLayoutInflater() hand out wrapped contexts so that lookups and inflated
 * views reach the component. The component manager is created lazily and shared by
 * generatedComponent() and injectOnce(). Each onAttach overload creates the wrapper before it
 * injects.
 */
package app.hilt;

import app.domain.model.LocationPermissionFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Base class for Fragments using Hilt. */
public abstract class BaseHiltFragment
    extends LocationPermissionFragment implements GeneratedComponentManagerHolder {

  // Wrapper around the host context, created lazily.
  private ContextWrapper contextWrapper;
  // Whether the getContext() fix flag is disabled.
  private boolean fragmentContextFixDisabled;

  /** Wraps the default factory so that Hilt can provide ViewModels. */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Builds the wrapper and reads the flag only on the first call, so a later change of host
   * context keeps the first wrapper.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      BaseHiltFragment fragment = BaseHiltFragment.this;
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), fragment);
      fragmentContextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // The flag is false until the first wrap, so a fragment that was never attached gets null
    // here.
    if (super.getContext() == null && !fragmentContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectOnce();
  }

  @Override
  public void onAttach(Activity activity) {
    // The first attach passes because no wrapper exists yet, and a later attach to a different
    // activity throws.
    super.onAttach(activity);
    // Check if this fragment is retained
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    injectOnce();
  }

  /**
   * Package-private, so only classes in this package can subclass it, and the layout id goes
   * straight to the superclass.
   */
  BaseHiltFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapped context so that views inflated through it can reach
    // the fragment component.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /** Fragment injection must occur in onAttach, and not the constructor. */
  protected void injectOnce() {
    // The flag makes repeated onAttach calls inject only on the first call.
    if (!this.injected){
        this.injected = true;
    ((CuMapFragmentInjector)generatedComponent()).injectCuMapFragment(UnsafeCasts.<CuMapFragment>unsafeCast(this));
}
  }

  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentManagerLock = new Object();

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
@Override  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
@Override  public final FragmentComponentManager componentManager() {
    // Double-checked locking means the lock is taken only while the instance is still null, and
    // the volatile field lets other threads see the instance once it is set.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }

    return componentManagerInstance;
  }

  private boolean injected = false;
}
