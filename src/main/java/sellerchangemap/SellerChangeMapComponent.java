/*
 * Members-injection entry point: calling its method with the activity fills that activity's
 * @Inject fields from the current activity component.
 */
package sellerchangemap;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import shaker.bar.com.presentation.view.payment.detail.map.SellerChangeMapActivity;

/** Injects SellerChangeMapActivity from the activity component. */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface SellerChangeMapComponent {
    void injectSellerChangeMapActivity(SellerChangeMapActivity activity);
}
