package shaker.bar.com.presentation.view.banner;

import Tb.j_2;
import app.domain.model.BaseActivity;
import injector.BannerListInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Only BannerListActivity may extend this class, because injectOnce casts this to that type.
 */
public abstract class BannerListActivityBase extends BaseActivity implements Wb.c_2 {

    private j_2 savedStateHandleHolder;
    private volatile Tb.a_2 cachedComponentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Registering here ensures the listener is present before any context is attached.
     */
    BannerListActivityBase(int layoutResId) {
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
        // If the application is not a Wb.b_2, the holder is never set and onDestroy skips clearing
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
     * Setting the flag first makes repeat callbacks no-ops, and an injection that throws is not
     * attempted again.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            // The component must implement BannerListInjector or this cast throws.
            BannerListInjector injector = (BannerListInjector) generatedComponent();
            injector.injectBannerListActivity((BannerListActivity) Wb.e_2.unsafeCast(this));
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
        // Volatile read, so a thread outside the lock never sees a half-built manager.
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
