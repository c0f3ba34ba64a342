/*
 * Runs the signup step where a signed-in user agrees to terms, may enter a referral code, and
 * passes adult certification before the account is completed. onCreate wires the back handler, the
 * views, the view-model collectors and the click listeners, then asks the view model whether the
 * referral field should be shown. The complete button either validates the referral code first or
 * opens the certification web view directly. Its result stores a key on the view model and starts
 * the availability check, whose account status picks between completing signup, showing an
 * already-registered or blocked dialog, or doing nothing. The progress bar and the complete
 * button's enabled state are shared by these steps and are reset by hideLoading.
 */
package shaker.bar.com.presentation.view.auth.cert

import account.dto.SignupCompleteAvailable
import account.dto.SignupCompleteAvailable.SignupStatus
import analytics2.AppsFlyerTracker
import analytics2.KakaoAdEvents
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import model.CertificationType as AuthWebViewType
import app.binding.ChannelLauncher
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SignUpAgreementBinding as ActivityCertificationAgreeBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.membership.AccountBlockDialog
import app.membership.AccountBlockDialog.BlockType.SocialDisconnected
import app.membership.AccountBlockDialog.BlockType.Withdrawal
import app.membership.SocialAccountDialog
import app.domain.model.Resource
import shaker.bar.com.App
import shaker.bar.com.R
import shaker.bar.com.domain.model.user.User
import shaker.bar.com.presentation.dialog.AdvertiseAgreeDialog
import shaker.bar.com.presentation.view.main.MainActivity
import shaker.bar.com.presentation.view.webview.WebViewActivity
import shaker.bar.com.presentation.view.webview.auth.AuthWebViewActivity
import app.util.changePartialColor
import app.util.changePartialStyle
import app.util.hideKeyboard as hideSoftKeyboard
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.showDialog

/**
 * Hilt-injected screen whose layout id is handed to the base class; the binding type is the
 * imported alias of the signup agreement binding.
 */
@AndroidEntryPoint
class CertAndAgreeActivity : CertAndAgreeInjectingActivity<ActivityCertificationAgreeBinding>(R.layout.activity_cert_and_agree) {

    //region properties

    private lateinit var context: Context

    override fun getPageType2() = ""

    /**
     * Scoped to this activity, so agreement state, the stored invite code and the certification
     * key survive configuration changes together with it.
     */
    private val viewModel: CertAndAgreeViewModel by viewModels()

    /**
     * Registered as a property initializer so the registration happens before the activity is
     * started, as AndroidX requires. Every certification result, including a cancelled one,
     * arrives in handleCertificationResult.
     */
    private val certificationLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleCertificationResult(it)
    }

    //endregion

    //region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // observeViewModel is called before checkReferrerVisibility, so the collector for the
        // visibility answer is set up before the request goes out. setView runs first because it
        // stores the context that later toasts and navigation use.
        super.onCreate(savedInstanceState)

        registerBackPressCallback()
        setView()
        observeViewModel()
        bindClickListeners()
        checkReferrerVisibility()
    }

    //endregion

    //region setup

    private fun registerBackPressCallback() {
        // An enabled callback replaces the default back action, so back never simply closes the
        // screen; it shows the logout dialog instead.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showLogoutDialog()
                }
            },
        )
    }

    private fun setView() {
        // Kept for the toast in onCompleteRegisterClick and for MainActivity.returnToMain in
        // routeToMain.
        context = binding.root.context
        val color = ContextCompat.getColor(binding.root.context, R.color.main_color)

        binding.tvCertAdultTitle.text = "잠시, 주류 구매를 위해선"
        // The partial colour and style calls come after the text is assigned, because they target
        // a substring of that text.
        binding.tvCertAdultTitle.changePartialColor("주류 구매", color)

        binding.tvCertAdultContent.text = "약관동의 후 최초 1회 성인 인증이 필요해요"
        binding.tvCertAdultContent.changePartialColor("최초 1회 성인 인증", color)
        binding.tvCertAdultContent.changePartialStyle(binding.root.context, "최초 1회 성인 인증", R.style.label2_bold)

        // The delete button's visibility is driven only by the watcher below; clearing the field
        // fires that watcher, which hides the button again.
        binding.btnInviteCodeDelete.setOnSingleClickListener(::clearInviteCode)
        binding.edtInviteCode.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun afterTextChanged(s: Editable) = Unit

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Shown only while the field has at least one character, whether the text was
                    // typed, prefilled by fillReferrerCode, or cleared.
                    binding.btnInviteCodeDelete.isVisible = s.isNotEmpty()
                }
            },
        )

        // Underlines the four labels that open the full terms in a web view through the label
        // click handlers.
        binding.tvServiceTermAgreeLabel.paint.isUnderlineText = true
        binding.tvLocationTermAgreeLabel.paint.isUnderlineText = true
        binding.tvPrivacyPolicyRequireAgreeLabel.paint.isUnderlineText = true
        binding.tvPrivacyPolicyOptionalAgreeLabel.paint.isUnderlineText = true
    }

    private fun clearInviteCode(view: View) {
        binding.edtInviteCode.setText("")
    }

    private fun bindClickListeners() {
        // Each term row and its check image share one handler, so tapping either toggles the same
        // term. Toggles use plain click listeners, while navigation, submit and back use the
        // single-click variant.
        with(binding) {
            layoutParent.setOnSingleClickListener { onBackgroundClick(it) }
            btnBack.setOnSingleClickListener { onBackLogoutClick(it) }
            btnCompleteRegister.setOnSingleClickListener { onCompleteRegisterClick(it) }
            btnAllAgree.setOnClickListener { onAllAgreeClick(it) }
            imgAllAgreeCheck.setOnClickListener { onAllAgreeClick(it) }
            btnServiceTermAgree.setOnClickListener { onServiceTermClick(it) }
            imgServiceTermAgreeCheck.setOnClickListener { onServiceTermClick(it) }
            btnLocationTermAgree.setOnClickListener { onLocationTermClick(it) }
            imgLocationTermAgreeCheck.setOnClickListener { onLocationTermClick(it) }
            btnPrivacyPolicyRequireAgree.setOnClickListener { onPrivacyRequireClick(it) }
            imgPrivacyPolicyRequireAgreeCheck.setOnClickListener { onPrivacyRequireClick(it) }
            btnPrivacyPolicyOptionalAgree.setOnClickListener { onPrivacyOptionalClick(it) }
            imgPrivacyPolicyOptionalAgreeCheck.setOnClickListener { onPrivacyOptionalClick(it) }
            btnAdvertiseAgree.setOnClickListener { onAdvertiseClick(it) }
            imgAdvertiseAgreeCheck.setOnClickListener { onAdvertiseClick(it) }
            btnNightAdvertiseAgree.setOnClickListener { onNightAdvertiseClick(it) }
            imgNightAdvertiseAgreeCheck.setOnClickListener { onNightAdvertiseClick(it) }
            tvServiceTermAgreeLabel.setOnSingleClickListener { onServiceTermLabelClick(it) }
            tvLocationTermAgreeLabel.setOnSingleClickListener { onLocationTermLabelClick(it) }
            tvPrivacyPolicyRequireAgreeLabel.setOnSingleClickListener { onPrivacyRequireLabelClick(it) }
            tvPrivacyPolicyOptionalAgreeLabel.setOnSingleClickListener { onPrivacyOptionalLabelClick(it) }
        }
    }

    private fun observeViewModel() {
        repeatOnCreated {
            // Any error from the view model hides the progress bar and re-enables the complete
            // button before processError handles the throwable.
            viewModel.error.collectLatest { throwable ->
                hideLoading()
                processError(throwable)
            }
        }

        repeatOnCreated {
            viewModel.signUpCompleteAvailable.collectLatest { resource ->
                if (resource is Resource.Success) {
                    handleAccountStatus(resource.data as SignupCompleteAvailable)
                }
            }
        }

        repeatOnCreated {
            viewModel.signUpComplete.collectLatest { resource ->
                if (resource is Resource.Success) {
                    // The loading state is left on here because handleUserProfile always leaves
                    // this flow, through a dialog or by routing to main.
                    val user = resource.data as User
                    handleUserProfile(user)
                }
            }
        }

        repeatOnCreated {
            viewModel.checkEventCode.collectLatest { resource ->
                when (resource) {
                    is Resource.Error -> {
                        // A rejected code only clears the loading state; certification is not
                        // opened, so the user can edit the code and tap complete again.
                        hideLoading()
                    }

                    is Resource.Idle -> Unit

                    is Resource.Loading -> Unit

                    is Resource.Success -> {
                        // The validated code is stored on the view model before the certification
                        // screen opens.
                        viewModel.inviteCode = resource.data as String
                        hideLoading()
                        openCertification()
                    }
                }
            }
        }

        repeatOnCreated {
            viewModel.checkEventCodeVisibility.collectLatest { resource ->
                when (resource) {
                    is Resource.Error -> {
                        // Both outcomes hide the progress bar shown by checkReferrerVisibility.
                        // The button's enabled state is left alone because that request never
                        // disabled it.
                        binding.progressBar.visibility = View.GONE
                    }

                    is Resource.Idle -> Unit

                    is Resource.Loading -> Unit

                    is Resource.Success -> {
                        binding.progressBar.visibility = View.GONE
                        val visibility = resource.data.visibility
                        if (visibility) {
                            // This flag is what onCompleteRegisterClick reads to decide whether a
                            // typed code must be validated. When the answer is false, the flag
                            // keeps its initial value and nothing is prefilled.
                            viewModel.setShowReferrerEvent(true)
                            fillReferrerCode()
                        }
                    }
                }
            }
        }

        repeatOnCreated {
            // Redraws every check image from one state object; isSelected switches each image's
            // selected drawable, and the all-agree button also swaps its background.
            viewModel.agreeState
                .collectLatest { uiState ->
                    binding.apply {
                        // 전부 동의.
                        btnAllAgree.setBackgroundResource(if (uiState.isAllAgree) R.drawable.bg_button_radius_4_enable else R.drawable.bg_button_radius_4_default)
                        imgAllAgreeCheck.isSelected = uiState.isAllAgree
                        // 서비스 이용약관 동의.
                        imgServiceTermAgreeCheck.isSelected = uiState.isServiceTermAgree
                        // 위치기반 이용약관 동의.
                        imgLocationTermAgreeCheck.isSelected = uiState.isLocationTermAgree
                        // 개인정보 처리방침 (필수) 동의.
                        imgPrivacyPolicyRequireAgreeCheck.isSelected = uiState.isPrivacyTermRequireAgree
                        // 개인정보 처리방침 (선택) 동의.
                        imgPrivacyPolicyOptionalAgreeCheck.isSelected = uiState.isPrivacyTermOptionalAgree
                        // 광고성 정보 동의.
                        imgAdvertiseAgreeCheck.isSelected = uiState.isAdvertiseAgree
                        // 야간 광고성 정보 동의.
                        imgNightAdvertiseAgreeCheck.isSelected = uiState.isNightAdvertiseAgree
                    }
                }
        }

        repeatOnCreated {
            // The button is enabled only while every required term is agreed.
            // requestSignUpCompleteAvailable, submitInviteCode and hideLoading also write
            // isEnabled.
            viewModel.isRequiredAgree.collectLatest { isRequiredAgree ->
                binding.btnCompleteRegister.isEnabled = isRequiredAgree
                binding.btnCompleteRegister.setBackgroundResource(
                    if (isRequiredAgree) R.drawable.bg_button_radius_4_accent else R.drawable.bg_button_radius_4_disable
                )
            }
        }
    }

    //endregion

    /**
     * Edit text 이외의 영역 클릭 이벤트
     * - 키보드를 내려준다.
     */
    private fun onBackgroundClick(view: View) {
        // Acts only when some view holds focus. Focus is cleared before the keyboard is hidden.
        // hideSoftKeyboard is the aliased app.util helper, not the companion extension.
        val view = currentFocus
        if (view != null) {
            view.clearFocus()
            hideSoftKeyboard()
        }
    }

    private fun onBackLogoutClick(view: View) {
        showLogoutDialog()
    }

    private fun onCompleteRegisterClick(view: View) {
        // Re-checks the value at click time because hideLoading can re-enable the button. Example:
        // terms agreed, field visible, text "ABC" leads to submitInviteCode. Field visible but
        // empty, or hidden with text, leads straight to openCertification, and any typed text is
        // not validated.
        if (viewModel.isRequiredAgree.value) {
            val isReferrerVisible = viewModel.showReferrerEvent.value!!
            val hasText = binding.edtInviteCode.text.toString().isNotEmpty()

            if (isReferrerVisible && hasText) {
                // 추천인 입력란이 보이는 경우: 코드를 검증하고 성공 시에만 인증으로 이동
                submitInviteCode()
            } else {
                // 추천인 입력란이 안 보이는 경우 이거나 텍스트가 없는 경우:검증 없이 즉시 인증으로 이동
                openCertification()
            }
        } else {
            Toast.makeText(context, "약관에 동의를 해주세요.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 전부 동의
     */
    private fun onAllAgreeClick(view: View) {
        // The view model toggles the state, and the agreeState collector redraws the checks.
        viewModel.clickAllCheckButton()
    }

    /**
     * 서비스 이용약관 동의
     */
    private fun onServiceTermClick(view: View) {
        viewModel.clickServiceTermButton()
    }

    /**
     * 위치기반 서비스 이용약관 동의
     */
    private fun onLocationTermClick(view: View) {
        viewModel.clickLocationTermButton()
    }

    /**
     * 개인정보 처리방침 (필수) 동의
     */
    private fun onPrivacyRequireClick(view: View) {
        viewModel.clickPrivacyTermRequireButton()
    }

    /**
     * 개인정보 처리방침 (선택) 동의
     */
    private fun onPrivacyOptionalClick(view: View) {
        viewModel.clickPrivacyTermOptionalButton()
    }

    /**
     * 광고성 정보 수신 동의
     */
    private fun onAdvertiseClick(view: View) {
        viewModel.clickAdvertiseButton()
    }

    /**
     * 야간 광고성 정보 수신 동의
     */
    private fun onNightAdvertiseClick(view: View) {
        viewModel.clickNightAdvertiseButton()
    }

    /**
     * 서비스 이용약관 자세히 보기
     */
    private fun onServiceTermLabelClick(view: View) {
        // This activity is not finished, so back from the web page returns to the agreement screen
        // with its state intact.
        WebViewActivity.startTermsOfServicePage(this)
    }

    /**
     * 위치기반 서비스 이용약관 자세히 보기
     */
    private fun onLocationTermLabelClick(view: View) {
        WebViewActivity.startLocationPolicyPage(this)
    }

    /**
     * 개인정보 처리방침 (필수) 자세히 보기
     */
    private fun onPrivacyRequireLabelClick(view: View) {
        WebViewActivity.startPrivacyPolicyRequiredPage(this)
    }

    /**
     * 개인정보 처리방침 (선택) 자세히 보기
     */
    private fun onPrivacyOptionalLabelClick(view: View) {
        WebViewActivity.startPrivacyPolicyOptionalPage(this)
    }

    /**
     * 인증하기
     */
    private fun openCertification() {
        // Launched through certificationLauncher so the outcome returns to
        // handleCertificationResult rather than to onActivityResult.
        AuthWebViewActivity.start(this, certificationLauncher, AuthWebViewType.SignupComplete)
    }

    private fun handleCertificationResult(result: ActivityResult) {
        // A cancelled or failed certification does nothing: no loading is shown and the user can
        // start certification again.
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val data = result.data ?: return
        // A missing extra does not stop the flow: the key is stored as an empty string and the
        // availability request is still sent.
        val key = data.getStringExtra("ARG_CERTIFICATION_KEY") ?: ""
        viewModel.certificationKey = key
        // The key is set on the view model before the request starts.
        requestSignUpCompleteAvailable()
    }

    private fun requestSignUpCompleteAvailable() {
        // Disables the button and shows progress for the request. hideLoading undoes both on error
        // or on a blocking status. The AVAILABLE path keeps them until the screen is left.
        binding.btnCompleteRegister.isEnabled = false
        binding.progressBar.visibility = View.VISIBLE
        viewModel.signUpCompleteAvailable()
    }

    private fun hideLoading() {
        binding.progressBar.visibility = View.GONE
        binding.btnCompleteRegister.isEnabled = true
    }

    private fun submitInviteCode() {
        binding.btnCompleteRegister.isEnabled = false
        binding.progressBar.visibility = View.VISIBLE
        val inviteCode = binding.edtInviteCode.text.toString()
        // The code is sent exactly as typed, with no trimming.
        viewModel.checkEventCode(inviteCode)
    }

    private fun checkReferrerVisibility() {
        // Hidden again by the checkEventCodeVisibility collector on success or error.
        binding.progressBar.visibility = View.VISIBLE
        //  1. 추천인/추천 이벤트 코드를 입력하는 영역 표시 여부를 확인
        viewModel.checkEventCodeVisibility()
    }

    fun fillReferrerCode() {
        // Called only after the server allows the referral field. A null or empty App.referrer
        // leaves the field untouched.
        if (!App.referrer.isNullOrEmpty()) {
            binding.edtInviteCode.setText(App.referrer)
        }
    }

    fun handleAccountStatus(ret: SignupCompleteAvailable) {
        // Matches the raw status against each SignupStatus code. A status matching none of them
        // runs no branch, so the progress bar stays visible and the button stays disabled.
        when (ret.accountStatus) {
            SignupStatus.AVAILABLE.code -> {
                // No hideLoading here; the signUpComplete result reaches handleUserProfile through
                // its collector.
                viewModel.signUpComplete()
            }

            SignupStatus.ALREADY_REGISTERED.code -> {
                hideLoading()
                // The dialog's login choice logs out and closes this screen. Its signup choice
                // calls signUpComplete anyway.
                showAccountRegisteredDialog(ret.loginType, ret.username, ret.registrationDate)
            }

            SignupStatus.REJOIN_REQUIRED.code -> {
                hideLoading()
                // A withdrawn account's block is dated by withdrawalAt. The social-disconnected
                // case below uses lastPurchaseAt instead.
                val blockType = Withdrawal(
                    dateAt = ret.withdrawalAt,
                    availableSignUpAt = ret.availableSignUpAt,
                )
                showRejoinBlockedDialog(blockType)
            }

            SignupStatus.SOCIAL_DISCONNECTED.code -> {
                hideLoading()
                val blockType = SocialDisconnected(
                    dateAt = ret.lastPurchaseAt,
                    availableSignUpAt = ret.availableSignUpAt,
                )
                showRejoinBlockedDialog(blockType)
            }
        }
    }

    private fun showAccountRegisteredDialog(
        loginType: Int?,
        username: String,
        registrationDate: String,
    ) {
        SocialAccountDialog
            .newInstance(
                loginType = loginType,
                username = username,
                registrationDate = registrationDate,
                onLoginListener = { onAccountRegisteredLogin() },
                onSignupListener = { onAccountRegisteredRetry() },
            ).show(supportFragmentManager, "AccountRegisteredDialog")
    }

    private fun onAccountRegisteredLogin() {
        logoutAndFinish()
    }

    private fun onAccountRegisteredRetry() {
        // Completes signup without repeating the availability check. The progress bar is not shown
        // again because hideLoading already ran.
        viewModel.signUpComplete()
    }

    private fun showRejoinBlockedDialog(blockType: AccountBlockDialog.BlockType) {
        AccountBlockDialog
            .newInstance(
                blockType = blockType,
                onInquiryListener = { openRejoinPolicy() },
                onConfirmListener = { onRejoinBlockedConfirm() },
            ).show(supportFragmentManager, "AccountRejoinBlockedDialog")
    }

    private fun openRejoinPolicy() {
        ChannelLauncher.open(this)
    }

    private fun onRejoinBlockedConfirm() {
        // A blocked user is logged out and sent to main, not returned to this screen.
        routeToMain(shouldLogout = true)
    }

    fun handleUserProfile(user: User) {
        // The date shown follows the night flag. Example: isAdvertise true and isNightAdvertise
        // false gives advertiseAgreedAt and shows the dialog. Both false routes straight to main,
        // and timeAt goes unused.
        val timeAt =
            if (user.profile.isNightAdvertise) {
                user.profile.nightAdvertiseAgreedAt
            } else {
                user.profile.advertiseAgreedAt
            }

        // Both tracking events fire once per successful signup, before any dialog or navigation.
        AppsFlyerTracker.logEvent(this, "af_complete_registration", emptyMap())
        KakaoAdEvents.sendCompleteRegistrationEvent()

        if (user.profile.isAdvertise || user.profile.isNightAdvertise) {
            showSignUpCompleteDialog(user.profile.isNightAdvertise, timeAt)
        } else {
            routeToMain(shouldLogout = false)
        }
    }

    private fun showSignUpCompleteDialog(
        isNightAdvertise: Boolean,
        timeAt: String,
    ) {
        AdvertiseAgreeDialog
            .newInstance(
                isNightAdvertise,
                timeAt,
            ) { onSignUpCompleteConfirm() }
            .show(supportFragmentManager, "SignUpCompleteDialog")
    }

    private fun onSignUpCompleteConfirm() {
        // Only the path through this dialog asks main to run the auto-login check; the no-dialog
        // path in handleUserProfile passes false.
        routeToMain(shouldLogout = false, isProcessLoginCheck = true)
    }

    /**
     * 로그인 체크 로직 진행여부
     */
    private fun routeToMain(
        shouldLogout: Boolean,
        isProcessLoginCheck: Boolean = false,
    ) {
        // Runs in lifecycleScope so the suspending logout finishes before navigation. If the
        // activity is destroyed first, the coroutine is cancelled and no navigation happens.
        lifecycleScope.launch {
            if (shouldLogout) {
                viewModel.logout()
            }
            MainActivity.returnToMain(context, checkAutoLogin = isProcessLoginCheck)
        }
    }

    private fun showLogoutDialog() {
        // Reached from both the system back action and the on-screen back button.
        showDialog(
            title = "로그아웃 하시겠습니까?",
            negativeButton = "닫기",
            positiveButton = "로그아웃 하기",
            positiveFunction = { onLogoutConfirmed() },
        )
    }

    private fun onLogoutConfirmed() {
        logoutAndFinish()
    }

    private fun logoutAndFinish() {
        // Logs out before finishing, so the screen closes only after logout returns.
        lifecycleScope.launch {
            viewModel.logout()
            finish()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, CertAndAgreeActivity::class.java)

        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }

        /**
         * Works on a nullable Activity and does nothing when it or its window is null. It uses the
         * decor view's token, so the keyboard is hidden whichever view has focus.
         */
        fun Activity?.hideKeyboard() {
            if (this != null && window != null) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            }
        }
    }

    /**
     * Sees every touch before the views do. On move or release while an EditText has focus, a
     * touch outside that field drops focus and hides the keyboard. The event is always passed on.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val currentFocusedView = currentFocus

        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE) {
            if (currentFocusedView is EditText) {
                val className = currentFocusedView.javaClass.name
                // Focused views whose class lives under android.webkit are passed through without
                // the bounds check.
                if (className.startsWith("android.webkit.")) {
                    return super.dispatchTouchEvent(ev)
                }
                // Touch point converted into the focused view's parent coordinates
                val location = IntArray(2)
                currentFocusedView.getLocationOnScreen(location)
                // Example: a field at left 40, top 300 in its parent, whose screen location is
                // (40, 500). A touch at raw (100, 520) gives x = 100+40-40 = 100 and y =
                // 520+300-500 = 320, which is then compared with the field's parent bounds.
                val x = ev.rawX + currentFocusedView.left - location[0]
                val y = ev.rawY + currentFocusedView.top - location[1]

                if (x < currentFocusedView.left || x > currentFocusedView.right || y < currentFocusedView.top || y > currentFocusedView.bottom) {
                    // Always clears the invite code field, even if the focused EditText is another
                    // one.
                    binding.edtInviteCode.clearFocus()
                    // Resolves to the companion extension with this activity as receiver, because
                    // the app.util helper is imported under the name hideSoftKeyboard.
                    hideKeyboard()
                }
            }
        }
        // Passing the event on lets the touch still reach its target. Because move counts too,
        // dragging outside the field also hides the keyboard.
        return super.dispatchTouchEvent(ev)
    }
}
