package app.setting;

import shaker.bar.com.presentation.view.setting.SettingActivity;

/**
 * Single-method contract for injecting a SettingActivity instance.
 */
public interface SettingActivityInjector {
  void injectSettingActivity(SettingActivity activity);
}
