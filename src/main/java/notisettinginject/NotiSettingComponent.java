/*
 * Hilt entry point in the activity component whose single method injects a NotiSettingActivity's
 * @Inject fields from that component.
 */
package notisettinginject;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.setting.noti.NotiSettingActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface NotiSettingComponent {
    void injectNotiSettingActivity(NotiSettingActivity activity);
}
