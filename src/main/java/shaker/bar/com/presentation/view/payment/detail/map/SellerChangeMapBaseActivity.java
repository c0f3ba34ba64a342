package shaker.bar.com.presentation.view.payment.detail.map;

import Tb.j_2;

import shaker.bar.map.LocationMapActivity;
import sellerchangemap.SellerChangeMapComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Each activity instance gets one component manager, created lazily; the component it yields is
 * cast in inject() to SellerChangeMapComponent.
 */
public abstract class SellerChangeMapBaseActivity extends LocationMapActivity implements Wb.c_2 {
	
	/**
	 * Volatile so that a manager built under the lock in componentManager() is seen fully built by
	 * threads that skip the lock.
	 */
	private volatile Tb.a_2 activityComponentManager;
	private final Object componentManagerLock = new Object();
	private j_2 savedStateHandleHolder;
	private boolean injected = false;
	
	SellerChangeMapBaseActivity(int layoutRes) {
		super(layoutRes);
		// Registered in the constructor so that injection runs inside super.onCreate, before any
		// subclass code that follows that call.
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
			// Set before injecting, so a repeated listener call or a direct inject() call never
			// injects twice, even if the first attempt threw.
			injected = true;
			((SellerChangeMapComponent) generatedComponent()).injectSellerChangeMapActivity(Wb.e_2.unsafeCast(this));
		}
	}
	
	private void initSavedStateHandle() {
		// Without a Wb.b_2 application the holder stays null, which is why onDestroy checks it.
		if (getApplication() instanceof Wb.b_2) {
			savedStateHandleHolder =
					componentManager().getSavedStateHandleHolder();
			if (savedStateHandleHolder.isInvalid()) {
				savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}
}
