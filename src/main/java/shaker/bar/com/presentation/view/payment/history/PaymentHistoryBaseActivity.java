/*
 * Attaches the payment-history activity, a BaseActivity over PaymentHistoryBinding, to a Hilt
 * activity component. The constructor registers a context-available listener that runs inject() a
 * single time. inject() gets the component from the lazily created ActivityComponentManager and
 * has it inject the concrete PaymentHistoryActivity. After super.onCreate, the same manager
 * supplies a SavedStateHandleHolder, which onDestroy clears.
 */
package shaker.bar.com.presentation.view.payment.history;

import app.ui.binding.PaymentHistoryBinding;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.domain.model.BaseActivity;
import paymenthistory.PaymentHistoryComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PaymentHistoryBaseActivity extends BaseActivity<PaymentHistoryBinding> implements GeneratedComponentManagerHolder {
	
	/**
	 * Read without the lock in componentManager; volatile makes a manager assigned by another
	 * thread visible fully constructed.
	 */
	private volatile ActivityComponentManager activityComponentManager;
	private final Object componentManagerLock = new Object();
	private SavedStateHandleHolder savedStateHandleHolder;
	/**
	 * Set once inject() has run; it makes later calls no-ops.
	 */
	private boolean injected = false;
	
	/**
	 * The layout resource goes straight to BaseActivity, and the injection listener is registered
	 * before any context exists.
	 */
	PaymentHistoryBaseActivity(int layoutRes) {
		super(layoutRes);
		addInjectionListener();
	}
	
	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}
	
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the superclass factory, so view models the Hilt factory does not handle are still
		// created by that superclass factory.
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
		// The holder is cleared only after the superclass has finished its own teardown.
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
		// The second null test inside the lock stops two threads that both passed the first test
		// from creating two managers.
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
		// The flag is set before injecting, so a re-entrant inject() returns immediately; a
		// component that does not implement PaymentHistoryComponent makes the cast throw
		// ClassCastException.
		if (!injected) {
			injected = true;
			((PaymentHistoryComponent) generatedComponent()).injectPaymentHistoryActivity(UnsafeCasts.unsafeCast(this));
		}
	}
	
	private void initSavedStateHandle() {
		// The holder stays null when the application is not a GeneratedComponentManager.
		if (getApplication() instanceof GeneratedComponentManager) {
			savedStateHandleHolder =
					componentManager().getSavedStateHandleHolder();
			// Extras are supplied only when the holder reports itself invalid, taken from the
			// activity's default view-model creation extras.
			if (savedStateHandleHolder.isInvalid()) {
				savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}
}
