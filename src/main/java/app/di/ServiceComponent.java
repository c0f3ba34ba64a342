/*
 * Declares the Hilt component built for each Android Service, through which the messaging service
 * receives its injected members.
 */
package app.di;

import android.app.Service;

import messaging.DsFirebaseMessagingServiceInjector;

import shaker.bar.com.service.DsFirebaseMessagingService;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Service-level component; injects the messaging service.
 */
public abstract class ServiceComponent implements dagger.hilt.android.components.ServiceComponent, GeneratedComponent,
        DsFirebaseMessagingServiceInjector {

    /**
     * Obtained from SingletonComponent.serviceComponentBuilder; visible only within app.di.
     */
    interface ServiceComponentBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        /**
         * Set the service before build.
         */
        @Override
        dagger.hilt.android.internal.builders.ServiceComponentBuilder service(Service service);

        @Override
        dagger.hilt.android.components.ServiceComponent build();
    }

    @Override
    public abstract void injectDsFirebaseMessagingService(DsFirebaseMessagingService dsFirebaseMessagingService);
}
