/*
 * Sets up dependency injection for an invite activity whose binding type T is left to the
 * subclass. A context listener registered in the constructor injects the activity once, through
 * the component of a lazily built ActivityComponentManager cast to InviteActivityInjector. After
 * super.onCreate the manager's saved-state holder is prepared, and onDestroy clears it. View
 * models are created through a factory wrapped by DefaultViewModelFactories.
 */
package shaker.bar.com.presentation.view.invite;

import app.di.invite.InviteActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.domain.model.BaseActivity;
import androidx.databinding.ViewDataBinding;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class of {@link InviteActivity}: holds the activity component manager and injects
 * the activity as soon as a context is available.
 */
public abstract class HiltInviteActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Created once, under componentManagerLock; volatile so the unlocked read in componentManager is
   * safe.
   */
  private volatile ActivityComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures injectInviteActivity runs at most once per instance.
   */
  private boolean injected = false;

  HiltInviteActivity(@LayoutRes int layoutResId) {
    super(layoutResId);
    // Added before creation, so the listener fires when the context first becomes available and
    // fields are ready for code after super.onCreate.
    registerContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        HiltInviteActivity.this.injectActivity();
      }
    });
  }

  /**
   * The holder exists only when the application is a component manager; otherwise the field
   * remains null. Default creation extras are applied only to an invalid holder.
   */
  private void setupSavedStateHandle() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }
  /**
   * Null until prepared in onCreate.
   */
  @Nullable
  private SavedStateHandleHolder savedStateHandleHolder;

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * The cast to InviteActivity holds only if the subclass is that class. Because the flag is set
   * first, a failed injection is not repeated.
   */
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((InviteActivityInjector) this.generatedComponent()).injectInviteActivity(UnsafeCasts.<InviteActivity>unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check avoids the lock after creation; the inner check prevents duplicate managers
    // when threads race.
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
    // Keeps the superclass factory as the fallback.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // After super.onCreate; @CallSuper obliges overriding subclasses to call this method.
    setupSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Skipped when the application supplied no holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
