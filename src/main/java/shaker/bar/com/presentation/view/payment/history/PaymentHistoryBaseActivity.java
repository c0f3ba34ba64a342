package shaker.bar.com.presentation.view.payment.history;

import Tb.j_2;

import app.domain.model.BaseActivity;
import paymenthistory.PaymentHistoryComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class PaymentHistoryBaseActivity extends BaseActivity implements Wb.c_2 {
	
	/**
	 * Volatile so that a manager created inside the synchronized block is seen fully initialised
	 * by threads that read it without the lock.
	 */
	private volatile Tb.a_2 activityComponentManager;
	private final Object componentManagerLock = new Object();
	private j_2 savedStateHandleHolder;
	private boolean injected = false;
	
	PaymentHistoryBaseActivity(int layoutRes) {
		super(layoutRes);
		// The listener is added before onCreate can run, so the fields are injected during
		// super.onCreate.
		addInjectionListener();
	}
	
	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}
	
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return Sb.a_2.getActivityFactory(
				this, super.getDefaultViewModelProviderFactory());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Runs after super.onCreate, where the context listener has already injected this
		// activity.
		initSavedStateHandle();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (savedStateHandleHolder != null) {
			savedStateHandleHolder.clear();
		}
	}
	
	/**
	 * Return the cached component manager, or create one if it is null.
	 */
	@Override
	public final Tb.a_2 componentManager() {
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
	protected Tb.a_2 createComponentManager() {
		return new Tb.a_2(this);
	}
	
	/**
	 * Injects the dependencies as soon as a context is available.
	 */
	private void addInjectionListener() {
		addOnContextAvailableListener(
				new f.c_2() {
					@Override
					public void onContextAvailable(Context context) {
						inject();
					}
				});
	}
	
	protected void inject() {
		if (!injected) {
			// The flag is set before the component call, so injection happens at most once per
			// instance, with no retry after a failure.
			injected = true;
			((PaymentHistoryComponent) generatedComponent()).injectPaymentHistoryActivity(Wb.e_2.unsafeCast(this));
		}
	}
	
	private void initSavedStateHandle() {
		// The holder stays null when the application is not a Wb.b_2.
		if (getApplication() instanceof Wb.b_2) {
			savedStateHandleHolder =
					componentManager().getSavedStateHandleHolder();
			if (savedStateHandleHolder.isInvalid()) {
				savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}
}
