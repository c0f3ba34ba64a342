/*
 * Hilt entry point in the activity component whose one method fills ShortCutShipmentActivity's
 * injected members from that component's bindings.
 */
package shipmentinject;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.shortcut.shipment.ShortCutShipmentActivity;

/**
 * ShortCutShipmentActivityBase.inject casts the activity component to this type.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ShortCutShipmentComponent {
  void injectShortCutShipmentActivity(ShortCutShipmentActivity activity);
}
