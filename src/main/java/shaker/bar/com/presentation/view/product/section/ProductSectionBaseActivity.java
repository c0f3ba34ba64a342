/*
 * Binds the product-section activity, a BaseActivity over ProductSectionBinding, to a Hilt
 * activity component. The constructor registers a listener that runs inject() once a context is
 * available. inject() gets the component from the lazily built ActivityComponentManager and has it
 * inject ProductSectionActivity a single time. After super.onCreate, a SavedStateHandleHolder from
 * the same manager is stored, and onDestroy clears it.
 */
package shaker.bar.com.presentation.view.product.section;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.domain.model.BaseActivity;
import app.ui.binding.ProductSectionBinding;
import productsection.ProductSectionComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ProductSectionBaseActivity extends BaseActivity<ProductSectionBinding> implements GeneratedComponentManagerHolder {
	
	/**
	 * Volatile so componentManager's unlocked read never observes a half-constructed manager
	 * written by another thread.
	 */
	private volatile ActivityComponentManager activityComponentManager;
	private final Object componentManagerLock = new Object();
	private SavedStateHandleHolder savedStateHandleHolder;
	/**
	 * Becomes true on the first inject() call and stays true, so the component injects this
	 * activity only once.
	 */
	private boolean injected = false;
	
	/**
	 * Restricted to subclasses in this package; the listener is in place before the activity is
	 * attached to any context.
	 */
	ProductSectionBaseActivity(int layoutRes) {
		super(layoutRes);
		addInjectionListener();
	}
	
	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}
	
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// The superclass factory stays the fallback inside the Hilt activity factory for view
		// models the Hilt factory does not create.
		return DefaultViewModelFactories.getActivityFactory(
				this, super.getDefaultViewModelProviderFactory());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initSavedStateHandle();
	}
	
	@Override
	protected void onDestroy() {
		// The superclass tears down first, then the holder is cleared.
		super.onDestroy();
		
		if (savedStateHandleHolder != null) {
			savedStateHandleHolder.clear();
		}
	}
	
	/**
	 * Return the cached component manager, or create one if it is null.
	 */
	@Override
	public final ActivityComponentManager componentManager() {
		// The unlocked check is the common path; the locked re-check means that of two threads
		// racing on null, only the first creates the manager.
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
		// Overridable by subclasses; componentManager calls it at most once and keeps the result.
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
		// Because the flag is set before the call, a nested inject() returns without effect; the
		// cast throws ClassCastException if the component does not implement
		// ProductSectionComponent.
		if (!injected) {
			injected = true;
			((ProductSectionComponent) generatedComponent()).injectProductSectionActivity(UnsafeCasts.unsafeCast(this));
		}
	}
	
	private void initSavedStateHandle() {
		// Without a GeneratedComponentManager application the holder stays null, which is why onDestroy checks it.
		if (getApplication() instanceof GeneratedComponentManager) {
			savedStateHandleHolder =
					componentManager().getSavedStateHandleHolder();
			// Extras go only to an invalid holder, taken from the activity's default view-model
			// creation extras.
			if (savedStateHandleHolder.isInvalid()) {
				savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}
}
