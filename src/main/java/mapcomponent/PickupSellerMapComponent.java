/*
 * Hilt entry point installed in the activity component, with one method that injects
 * PickupSellerMapActivity's fields.
 */
package mapcomponent;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.map.pickup_seller.PickupSellerMapActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface PickupSellerMapComponent {
    void injectPickupSellerMapActivity(PickupSellerMapActivity activity);
}
