/*
 * Hilt entry point on the activity component; its method has Dagger inject OrderCancelActivity's
 * members.
 */
package cancelcomponent;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.payment.cancel.OrderCancelActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface OrderCancelComponent {
    void injectOrderCancelActivity(OrderCancelActivity activity);
}
