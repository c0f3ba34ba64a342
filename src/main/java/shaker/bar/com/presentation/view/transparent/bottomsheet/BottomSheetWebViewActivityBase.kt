/*
 * Fixes the binding to PlaceholderBinding3 and injects BottomSheetWebViewActivity through the
 * BottomSheetWebViewActivityInjector entry point of the activity component.
 */
package shaker.bar.com.presentation.view.transparent.bottomsheet

import app.ui.binding.PlaceholderBinding3
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for BottomSheetWebViewActivity would. */
abstract class BottomSheetWebViewActivityBase(layoutResId: Int) : InjectingBindingActivity<PlaceholderBinding3>(layoutResId) {
    /**
     * Only a BottomSheetWebViewActivity may extend this class, since this is cast to it; a
     * component lacking the entry point also throws ClassCastException.
     */
    override fun inject(component: Any) =
        (component as BottomSheetWebViewActivityInjector).injectBottomSheetWebViewActivity(this as BottomSheetWebViewActivity)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface BottomSheetWebViewActivityInjector {
    fun injectBottomSheetWebViewActivity(activity: BottomSheetWebViewActivity)
}
