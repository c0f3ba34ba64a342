/*
 * Injects PasswordResetActivity by hand: inject casts the given component to the entry point below
 * and has it fill the activity's fields.
 */
package shaker.bar.com.presentation.view.auth.password

import app.ui.binding.SignupPasswordBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for PasswordResetActivity would. */
abstract class PasswordResetInjectingActivity(layoutResId: Int) : InjectingBindingActivity<SignupPasswordBinding>(layoutResId) {
    /**
     * Both casts throw ClassCastException when the component or this activity is of another type.
     */
    override fun inject(component: Any) =
        (component as PasswordResetActivityInjector).injectPasswordResetActivity(this as PasswordResetActivity)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface PasswordResetActivityInjector {
    fun injectPasswordResetActivity(activity: PasswordResetActivity)
}
