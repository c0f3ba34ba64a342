/*
 * Hilt entry point in the activity component; its single method member-injects the PartnerActivity
 * passed to it.
 */
package partnercomponent;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.partner.PartnerActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface PartnerComponent {
    void injectPartnerActivity(PartnerActivity activity);
}
