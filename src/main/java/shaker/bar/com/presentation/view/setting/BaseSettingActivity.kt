/*
 * Fixes the binding to SettingsBinding and injects SettingActivity through
 * SettingActivityInjector, cast from the component passed to inject; a component or subclass of
 * another type throws ClassCastException.
 */
package shaker.bar.com.presentation.view.setting

import app.setting.SettingActivityInjector
import app.ui.binding.SettingsBinding
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for SettingActivity would. */
abstract class BaseSettingActivity(layoutResId: Int) : InjectingBindingActivity<SettingsBinding>(layoutResId) {
    override fun inject(component: Any) =
        (component as SettingActivityInjector).injectSettingActivity(this as SettingActivity)
}
