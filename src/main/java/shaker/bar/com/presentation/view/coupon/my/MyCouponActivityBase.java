package shaker.bar.com.presentation.view.coupon.my;

import Tb.j_2;
import app.domain.model.BaseActivity;
import mycoupondi.MyCouponActivityInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Only MyCouponActivity may extend this class, because injectOnce casts this to that type.
 */
public abstract class MyCouponActivityBase extends BaseActivity implements Wb.c_2 {

    private j_2 savedStateHandleHolder;
    private volatile Tb.a_2 cachedComponentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Registered in the constructor so the listener exists before any context is attached.
     */
    MyCouponActivityBase(int layoutResId) {
        super(layoutResId);
        registerContextListener();
    }

    // Injection runs as soon as a context is attached to the activity.
    private void registerContextListener() {
        addOnContextAvailableListener(new f.c_2() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // When the application is not a Wb.b_2, the holder stays null and onDestroy does not clear
        // it.
        if (getApplication() instanceof Wb.b_2) {
            Tb.a_2 componentManager = componentManager();
            savedStateHandleHolder = componentManager.getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    protected Tb.a_2 createComponentManager() {
        return new Tb.a_2(this);
    }

    /**
     * The flag is set before injecting, so repeat callbacks do nothing and a failed injection is
     * never retried.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            // The component must implement MyCouponActivityInjector or this cast throws.
            MyCouponActivityInjector injector = (MyCouponActivityInjector) generatedComponent();
            injector.injectMyCouponActivity((MyCouponActivity) Wb.e_2.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory delegate = super.getDefaultViewModelProviderFactory();
        return Sb.a_2.getActivityFactory(this, delegate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    // Lazily created with double-checked locking.
    @Override public final Tb.a_2 componentManager() {
        // Volatile, so a thread reading outside the lock sees a fully built manager.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }
}
