/*
 * Hilt entry point installed in the activity component, with one method that injects
 * PickupDateReservationActivity's fields.
 */
package datedi;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.date.PickupDateReservationActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface PickupDateReservationActivityComponent {
    void injectPickupDateReservationActivity(PickupDateReservationActivity activity);
}
