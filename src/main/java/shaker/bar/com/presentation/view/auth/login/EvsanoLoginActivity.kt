/*
 * Runs the ID-and-password login screen. The text fields feed the view model's id and password
 * state, and the login button calls signIn with getSSAID()'s value. The view model's enable,
 * progress, error and sign-in flows drive the button, the progress view, the password error text
 * and saving the user. Sign-up opens SignUpActivity for a result, and a returned user JSON is
 * passed back to this screen's caller before it finishes. Injection goes through the
 * EvsanoLoginActivityInjector entry point via InjectingBindingActivity.
 */
package shaker.bar.com.presentation.view.auth.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelLazy
import app.ui.binding.LoginBinding3
import app.util.getSSAID
import app.util.setOnSingleClickListener
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity
import shaker.bar.com.presentation.view.auth.signup.SignUpActivity
import shaker.bar.com.presentation.view.webview.account.FindAccountActivity

/**
 * ID login. A signed-in or newly signed-up user goes back to LoginPlatformActivity as JSON in
 * "arg_user".
 */
@AndroidEntryPoint
class EvsanoLoginActivity : InjectingBindingActivity<LoginBinding3>(R.layout.activity_evsano_login) {

    /**
     * ViewModelLazy creates nothing at construction; the view model is obtained on first access,
     * and the callbacks that read it are set up after super.onCreate has injected the activity.
     */
    private val viewModel: EvsanoLoginViewModel by ViewModelLazy(
        EvsanoLoginViewModel::class,
        ViewModelStoreGetter(this),
        DefaultViewModelFactoryGetter(this),
        CreationExtrasGetter(null, this),
    )

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires; a cancelled sign-up or one without the user extra leaves this
     * screen open.
     */
    private val signUpLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.getStringExtra(SignUpActivity.ARG_USER)?.let { handleUserJson(it) }
        }
    }

    override fun getPageType2() = ""

    override fun inject(component: Any) =
        (component as EvsanoLoginActivityInjector).injectEvsanoLoginActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null Editable becomes an empty string, so the view model never receives null.
        binding.editId.doAfterTextChanged { viewModel.id.value = it?.toString().orEmpty() }
        binding.editPassword.doAfterTextChanged { viewModel.password.value = it?.toString().orEmpty() }
        binding.btnLogin.setOnSingleClickListener { viewModel.signIn(getSSAID()) }
        binding.btnSignup.setOnSingleClickListener { signUpLauncher.launch(SignUpActivity.createIntent(this)) }
        binding.btnFindAccount.setOnSingleClickListener { FindAccountActivity.start(this) }
        repeatOnCreated { viewModel.isLoginButtonEnable.collect { LoginButtonEnabledCollector(this@EvsanoLoginActivity).invoke(it) } }
        repeatOnCreated { viewModel.progress.collect { binding.progress.isVisible = it } }
        // A refused sign-in shows the server's message under the password, as sign-up does.
        repeatOnCreated { viewModel.error.collect { binding.tvErrorPassword.text = it.errorMessage } }
        repeatOnCreated { viewModel.signIn.collect { SaveUserCollector(this@EvsanoLoginActivity).invoke(it) } }
    }

    /**
     * Passes the JSON through unchanged under the same key and closes this screen.
     */
    fun handleUserJson(json: String) {
        setResult(RESULT_OK, Intent().putExtra(SignUpActivity.ARG_USER, json))
        finish()
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, EvsanoLoginActivity::class.java)
    }
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface EvsanoLoginActivityInjector {
    fun injectEvsanoLoginActivity(activity: EvsanoLoginActivity)
}
