/*
 * Hilt entry point in the activity component through which a SettingActivity gets its members
 * injected.
 */
package app.setting;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.setting.SettingActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface SettingActivityInjector {
  void injectSettingActivity(SettingActivity activity);
}
