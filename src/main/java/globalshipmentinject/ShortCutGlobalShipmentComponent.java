/*
 * Hilt entry point installed in the activity component. Its single method performs field injection
 * into a ShortCutGlobalShipmentActivity once a caller holds the component as this type.
 */
package globalshipmentinject;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.shortcut.global_shipment.ShortCutGlobalShipmentActivity;

/**
 * ShortCutGlobalShipmentActivityBase.inject casts the activity component to this type.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ShortCutGlobalShipmentComponent {
  void injectShortCutGlobalShipmentActivity(ShortCutGlobalShipmentActivity activity);
}
