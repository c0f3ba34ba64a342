/*
 * Asks a user who already has an account whether to log in with it or sign up anew, showing the
 * account's login provider icon, a provider-specific label and its registration date. newInstance
 * writes its arguments into companion-object fields shared by every instance and returns a fresh
 * dialog, which reads them when its view is created. Login dismisses and calls onLoginListener at
 * once. Sign-up first asks for confirmation through showDialog, and only the positive button
 * dismisses and calls onSignupListener.
 */
package app.membership

import account.dto.SignupCompleteAvailable
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import app.ui.binding.LoginSignupBinding
import app.util.setOnSingleClickListener
import shaker.bar.com.R
import app.util.showDialog

class SocialAccountDialog : DialogFragment() {

    companion object {

        fun newInstance(loginType: Int?, username: String, registrationDate: String, onLoginListener: () -> Unit, onSignupListener: () -> Unit): SocialAccountDialog {

            this.loginType = loginType
            this.username = username
            this.registrationDate = registrationDate
            this.onLoginListener = onLoginListener
            this.onSignupListener = onSignupListener
            return SocialAccountDialog()
        }

        /**
         * These fields outlive any one instance, so a dialog recreated after rotation reads the
         * same values again, and a later newInstance call overwrites them for every instance.
         */
        var loginType: Int? = null

        var username: String = ""

        var registrationDate: String = ""

        /**
         * Reading this lateinit listener before newInstance has assigned it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var onLoginListener: () -> Unit

        lateinit var onSignupListener: () -> Unit
    }

    private lateinit var binding: LoginSignupBinding

    // <editor-fold defaultstate="collapsed" desc="뷰 세팅">

    private fun setView() = binding.run {
        imgSignupPlatform.setImageResource(
            getLoginIconRes()
        )
        tvSignupId.text = getLoginLabel()
        tvSignupDate.text = "$registrationDate 가입"
    }

    private fun setViewClickListener() = binding.run {
        btnLogin.setOnSingleClickListener(::onLoginClick)
        btnSignup.setOnSingleClickListener(::onSignupClick)
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="뷰 액션">

    @DrawableRes
    private fun getLoginIconRes(): Int {

        // loginType is compared with each provider's code; null or an unknown code falls to else
        // and yields 0, just as getLoginLabel yields an empty label for those cases.
        return when (loginType) {
            SignupCompleteAvailable.LoginProvider.NORMAL.code -> {
                R.drawable.icons_login_id
            }
            SignupCompleteAvailable.LoginProvider.KAKAO.code -> {
                R.drawable.icons_login_kakao
            }
            SignupCompleteAvailable.LoginProvider.NAVER.code -> {
                R.drawable.ic_login_naver
            }
            SignupCompleteAvailable.LoginProvider.APPLE.code -> {
                R.drawable.icons_login_apple
            }
            else -> 0
        }
    }

    private fun getLoginLabel(): String {
        return when (loginType) {
            // Only the NORMAL provider shows the username; the social providers show a fixed
            // sign-up phrase instead.
            SignupCompleteAvailable.LoginProvider.NORMAL.code -> {
                "아이디 : ${username}"
            }
            SignupCompleteAvailable.LoginProvider.KAKAO.code -> {
                "카카오로 회원가입"
            }
            SignupCompleteAvailable.LoginProvider.NAVER.code -> {
                "네이버로 회원가입"
            }
            SignupCompleteAvailable.LoginProvider.APPLE.code -> {
                "Apple로 회원가입"
            }
            else -> ""
        }
    }

    /**
     * 로그인 버튼 눌렀을 때 UI 처리
     *
     * 다이얼로그 사라지고 onLoginListener() 호출
     *
     */
    private fun onLoginClick(v: View) {
        dismiss()
        onLoginListener()
    }

    /**
     * 회원가입 버튼 눌렀을 때 UI 처리
     *
     * showSignupConfirmDialog() 호출
     */
    private fun onSignupClick(v: View) {
        // This dialog stays open while the confirmation is shown, and nothing is passed for the
        // negative button, so only the positive choice leads on.
        showSignupConfirmDialog()
    }

    /**
     * 회원가입 확인 다이얼로그 보여주기
     */
    private fun showSignupConfirmDialog() {

        requireActivity().showDialog(
            title = "새로 회원가입 진행 시<br/>기존 가입 계정은 비활성화 되며<br/>" +
                    "<font color='#FE5000'>포인트, 쿠폰 등은 소멸됩니다.</font>",
            negativeButton = "닫기",
            positiveButton = "계속 진행하기",
            positiveFunction = ::onSignupConfirmed
        )
    }

    /**
     * 회원가입 확인 되었을 때 UI 처리
     *
     * 다이얼로그 사라지고
     * onSignupListener() 호출
     */
    private fun onSignupConfirmed() {
        dismiss()
        onSignupListener()
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="프래그먼트 life cycle">

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The transparent window background leaves only the inflated layout's own background
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = LoginSignupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        setViewClickListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the caller's callbacks unless the dialog is only being recreated for a configuration change.
        if (activity?.isChangingConfigurations != true) {
            // This branch also runs when activity is null, because null != true; afterwards the
            // companion no longer holds the caller's lambdas.
            onLoginListener = {}
            onSignupListener = {}
        }
    }

    // </editor-fold>
}
