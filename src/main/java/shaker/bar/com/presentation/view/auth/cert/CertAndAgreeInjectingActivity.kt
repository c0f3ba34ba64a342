/*
 * Supplies CertAndAgreeActivity's injection step; InjectingBindingActivity owns the component and
 * the timing, and the entry point below injects the screen's fields.
 */
package shaker.bar.com.presentation.view.auth.cert

import androidx.databinding.ViewDataBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for CertAndAgreeActivity would. */
abstract class CertAndAgreeInjectingActivity<T : ViewDataBinding>(layoutResId: Int) : InjectingBindingActivity<T>(layoutResId) {
    /**
     * Throws ClassCastException unless the component implements the injector and this is a
     * CertAndAgreeActivity.
     */
    override fun inject(component: Any) =
        (component as CertAndAgreeActivityInjector).injectCertAndAgreeActivity(this as CertAndAgreeActivity)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface CertAndAgreeActivityInjector {
    fun injectCertAndAgreeActivity(activity: CertAndAgreeActivity)
}
