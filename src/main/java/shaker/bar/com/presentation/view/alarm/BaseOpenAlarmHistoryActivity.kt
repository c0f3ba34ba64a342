/*
 * Supplies OpenAlarmHistoryActivity's injection step: InjectingBindingActivity handles the
 * component and timing, and the entry point below injects the screen's fields.
 */
package shaker.bar.com.presentation.view.alarm

import androidx.databinding.ViewDataBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for OpenAlarmHistoryActivity would. */
abstract class BaseOpenAlarmHistoryActivity<T : ViewDataBinding>(layoutResId: Int) : InjectingBindingActivity<T>(layoutResId) {
    /**
     * Throws ClassCastException unless the component implements the injector and this is an
     * OpenAlarmHistoryActivity.
     */
    override fun inject(component: Any) =
        (component as OpenAlarmHistoryActivityInjector).injectOpenAlarmHistoryActivity(this as OpenAlarmHistoryActivity)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface OpenAlarmHistoryActivityInjector {
    fun injectOpenAlarmHistoryActivity(activity: OpenAlarmHistoryActivity)
}
