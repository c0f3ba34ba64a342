/*
 * Hilt entry point installed in the service component, with one method that injects
 * DsFirebaseMessagingService's fields.
 */
package messaging;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;

import shaker.bar.com.service.DsFirebaseMessagingService;

@EntryPoint
@InstallIn(ServiceComponent.class)
public interface DsFirebaseMessagingInjector {
    void injectDsFirebaseMessagingService(DsFirebaseMessagingService dsFirebaseMessagingService);
}
