package app.di;

import android.app.Service;

import messaging.DsFirebaseMessagingServiceInjector;

import shaker.bar.com.service.DsFirebaseMessagingService;

/**
 * Service-level component; injects the messaging service.
 */
public abstract class ServiceComponent implements Ob.d_2, Wb.a_2,
        DsFirebaseMessagingServiceInjector {

    /**
     * Reached through SingletonComponent.serviceComponentBuilder; services hang directly off the
     * root component, not off the retained chain.
     */
    interface ServiceComponentBuilder extends Rb.d_2 {
        @Override
        Rb.d_2 service(Service service);

        @Override
        Ob.d_2 build();
    }

    @Override
    public abstract void injectDsFirebaseMessagingService(DsFirebaseMessagingService dsFirebaseMessagingService);
}
