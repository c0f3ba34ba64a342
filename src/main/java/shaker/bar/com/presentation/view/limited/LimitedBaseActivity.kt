package shaker.bar.com.presentation.view.limited

import androidx.databinding.ViewDataBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Base of the draw screens: their binding and their injection from the activity component. */
abstract class LimitedBaseActivity<T : ViewDataBinding>(layoutResId: Int) : InjectingBindingActivity<T>(layoutResId) {

    open fun getScreenName(): String = ""

    open val screenTitle: String get() = ""

    override fun getPageType2(): String? = getScreenName()

    override fun inject(component: Any) {
        val injector = component as LimitedActivityInjector
        when (this) {
            is LimitedItemApplyingActivity -> injector.injectLimitedItemApplyingActivity(this)
            is LimitedItemMoreActivity -> injector.injectLimitedItemMoreActivity(this)
        }
    }
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface LimitedActivityInjector {
    fun injectLimitedItemApplyingActivity(activity: LimitedItemApplyingActivity)
    fun injectLimitedItemMoreActivity(activity: LimitedItemMoreActivity)
}
