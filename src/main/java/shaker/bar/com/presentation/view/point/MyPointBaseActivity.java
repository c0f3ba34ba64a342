/*
 * Gives the my-point activity, a BaseBindingActivity over MyPointBinding, its Hilt activity
 * component. The constructor adds a listener that calls inject() as soon as a context exists.
 * inject() obtains the component through the lazily created ActivityComponentManager and has it
 * inject MyPointActivity, guarded so this happens at most once. onCreate then pulls a
 * SavedStateHandleHolder from the same manager, and onDestroy clears it.
 */
package shaker.bar.com.presentation.view.point;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.ui.binding.MyPointBinding;
import shaker.bar.com.presentation.base.BaseBindingActivity;
import mypoint.MyPointComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MyPointBaseActivity extends BaseBindingActivity<MyPointBinding> implements GeneratedComponentManagerHolder {
	
	/**
	 * Volatile so the unlocked read in componentManager never sees a partly constructed manager
	 * published by another thread.
	 */
	private volatile ActivityComponentManager activityComponentManager;
	private final Object componentManagerLock = new Object();
	private SavedStateHandleHolder savedStateHandleHolder;
	/**
	 * Guards inject() against a second run, whether it comes from the listener or from a subclass
	 * call.
	 */
	private boolean injected = false;
	
	/**
	 * Package-private constructor; it passes the layout resource up and registers the injection
	 * listener before any lifecycle callback.
	 */
	MyPointBaseActivity(int layoutRes) {
		super(layoutRes);
		addInjectionListener();
	}
	
	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}
	
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Combines the Hilt activity factory with the superclass factory, which stays the fallback
		// for view models the Hilt factory does not create.
		return DefaultViewModelFactories.getActivityFactory(
				this, super.getDefaultViewModelProviderFactory());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs before the holder is set up, so the superclass completes its
		// creation work first.
		super.onCreate(savedInstanceState);
		
		initSavedStateHandle();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Null when the application is not a GeneratedComponentManager, because initSavedStateHandle then assigns
		// nothing.
		if (savedStateHandleHolder != null) {
			savedStateHandleHolder.clear();
		}
	}
	
	/**
	 * Return the cached component manager, or create one if it is null.
	 */
	@Override
	public final ActivityComponentManager componentManager() {
		// Double-checked locking creates exactly one manager per instance: the unlocked test is
		// the fast path, and the locked test settles a race between threads.
		if (activityComponentManager == null) {
			synchronized (componentManagerLock) {
				if (activityComponentManager == null) {
					activityComponentManager = createComponentManager();
				}
			}
		}
		return activityComponentManager;
	}
	
	/**
	 * Create a new component manager instance.
	 */
	protected ActivityComponentManager createComponentManager() {
		// Called only from componentManager, so at most once per activity; a subclass override
		// takes effect there.
		return new ActivityComponentManager(this);
	}
	
	/**
	 * Injects the dependencies as soon as a context is available.
	 */
	private void addInjectionListener() {
		addOnContextAvailableListener(
				new OnContextAvailableListener() {
					@Override
					public void onContextAvailable(Context context) {
						inject();
					}
				});
	}
	
	protected void inject() {
		// The flag flips before the component call, so nested calls do nothing; a component that
		// does not implement MyPointComponent fails the cast with ClassCastException.
		if (!injected) {
			injected = true;
			((MyPointComponent) generatedComponent()).injectMyPointActivity(UnsafeCasts.unsafeCast(this));
		}
	}
	
	private void initSavedStateHandle() {
		if (getApplication() instanceof GeneratedComponentManager) {
			savedStateHandleHolder =
					componentManager().getSavedStateHandleHolder();
			// A holder that is already valid keeps its extras; only an invalid one receives the
			// default view-model creation extras.
			if (savedStateHandleHolder.isInvalid()) {
				savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}
}
