/*
 * Hilt entry point installed in the activity component; its method member-injects the
 * ChangePhoneNumActivity given to it.
 */
package phoneinject;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.setting.phone.ChangePhoneNumActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ChangePhoneNumComponent {
    void injectChangePhoneNumActivity(ChangePhoneNumActivity activity);
}
