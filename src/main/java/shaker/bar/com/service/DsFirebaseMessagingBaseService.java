/*
 * Injects a Firebase messaging service through the service-scoped component, which
 * componentManager creates lazily under a lock and generatedComponent exposes. onCreate performs
 * the one-time injection before calling super.onCreate. As a result, injected fields exist before
 * the base service does its own setup and receives messages.
 */
package shaker.bar.com.service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import messaging.DsFirebaseMessagingInjector;

import com.google.firebase.messaging.FirebaseMessagingService;

public abstract class DsFirebaseMessagingBaseService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    /**
     * Ensures injectService writes members only once, even if a subclass calls it again.
     */
    private boolean injected = false;

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override public final Object generatedComponent() { return componentManager().generatedComponent(); }

    @Override public final ServiceComponentManager componentManager() {
        if (componentManagerInstance == null) { synchronized (componentManagerLock) { if (componentManagerInstance == null) { componentManagerInstance = createComponentManager(); } } }
        return componentManagerInstance;
    }

    protected void injectService() {
        if (!injected) { injected = true;
            ((DsFirebaseMessagingInjector) generatedComponent())
                    .injectDsFirebaseMessagingService(UnsafeCasts.unsafeCast(this));
        }
    }

    DsFirebaseMessagingBaseService() {
        super();
    }

    @Override public void onCreate() {
        // Must come before super.onCreate; moving it later would leave fields unset while the base
        // service initializes.
        injectService();
        super.onCreate();
    }

}
