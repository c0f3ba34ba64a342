package shaker.bar.com.presentation.view.point;

import Tb.j_2;

import app.domain.model.BaseActivity;
import mypoint.MyPointComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class MyPointBaseActivity extends BaseActivity implements Wb.c_2 {
	
	/**
	 * Volatile so that a manager created under the lock in componentManager() is seen fully built
	 * by threads that skip the lock.
	 */
	private volatile Tb.a_2 activityComponentManager;
	private final Object componentManagerLock = new Object();
	private j_2 savedStateHandleHolder;
	private boolean injected = false;
	
	MyPointBaseActivity(int layoutRes) {
		super(layoutRes);
		// Registered in the constructor so that injection runs inside super.onCreate, before the
		// subclass body of onCreate.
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
		
		// Null when the application is not a Wb.b_2, because initSavedStateHandle then assigns
		// nothing.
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
					// createComponentManager runs at most once per activity, under the lock, and
					// subclasses that override it get the same guarantee.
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
			// Set first, so a second listener call or a direct inject() call does nothing.
			injected = true;
			((MyPointComponent) generatedComponent()).injectMyPointActivity(Wb.e_2.unsafeCast(this));
		}
	}
	
	private void initSavedStateHandle() {
		if (getApplication() instanceof Wb.b_2) {
			savedStateHandleHolder =
					componentManager().getSavedStateHandleHolder();
			if (savedStateHandleHolder.isInvalid()) {
				savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}
}
