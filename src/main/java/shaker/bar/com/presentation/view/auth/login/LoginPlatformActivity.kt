/*
 * Runs the login screen: the Kakao, Naver, Apple and EvsaNo sign-in flows, over a slideshow of
 * background images. Kakao, Naver and Apple results pass through requestLogin into the view model.
 * EvsaNo returns a finished user, which goes to the view model directly. The view model's event
 * flow then opens certification, shows progress, or logs the login and closes the screen. The
 * slideshow uses two stacked image views: the upper even view fades out and back in, and whichever
 * view is hidden loads its next image. onCreate must shuffle the images before starting the
 * slideshow, and onDestroy relies on the timer that the slideshow creates.
 */
package shaker.bar.com.presentation.view.auth.login

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ui.binding.LoginBinding
import app.util.changePartialColor
import app.util.compatColor
import app.util.getSSAID
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.setOnSingleClickListener
import analytics2.AppsFlyerTracker
import analytics2.ZaiTracker
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.Sentry
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import kakaologin.KakaoLoginManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import shaker.bar.com.R
import shaker.bar.com.domain.model.user.User
import shaker.bar.com.presentation.view.auth.cert.CertAndAgreeActivity
import shaker.bar.com.presentation.view.webview.AppleLoginWebViewActivity
import naverlogin.NaverLoginManager
import naverauth.NaverLoginCallback

@AndroidEntryPoint
class LoginPlatformActivity : LoginPlatformInjectingActivity<LoginBinding>(R.layout.activity_login_platform) {
    override fun getPageType2() = "로그인 페이지"

    private val viewModel by viewModels<LoginPlatformViewModel>()
    /**
     * Slide positions for the upper and lower views; each fade step adds 2 and the image is picked
     * modulo the array size, so the two views take turns through the shuffled list.
     */
    private var backgroundEvenIndex = 0
    private var backgroundOddIndex = 1
    private lateinit var glide: RequestManager
    private lateinit var timer: Timer


    /**
     * A successful Kakao login sends its token to requestLogin as the access token; a failed login
     * does nothing.
     */
    private val kakaoLoginCallback = object : KakaoLoginManager.KakaoLoginCallback {
        override fun loginResult(token: String) {
            requestLogin("kakao", token)
        }

        override fun loginFail() {

        }
    }

    private val naverLoginCallback = object : NaverLoginCallback {
        override fun onSuccess() {
            // A null Naver token is sent as an empty string rather than stopping the login.
            requestLogin("naver", NaverLoginManager.getAccessToken() ?: "")
        }

        override fun onError(errorCode: Int, message: String) {

        }

        override fun onFailure(httpStatus: Int, message: String) {

        }
    }

    /**
     * Only an OK result that carries data starts a login; missing code or id token extras become
     * empty strings, and the access token keeps its empty default.
     */
    private val appleLoginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let { intent ->
                requestLogin(
                    platform = "apple",
                    code = intent.getStringExtra("ARG_CODE") ?: "",
                    idToken = intent.getStringExtra("ARG_ID_TOKEN") ?: "",
                )
            }
        }
    }

    /**
     * EvsaNo returns the whole user as JSON under "arg_user", so no token exchange happens here.
     */
    private val evsanoLoginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let { resultData ->
                val userStringData = resultData.getStringExtra("arg_user") ?:""

                // A missing extra decodes as an empty string, which fails parsing and lands in the
                // catch below instead of crashing.
                try {
                    val user = Json.decodeFromString<User>(userStringData)

                    // Inside one coroutine, createUser runs before the validation check, so the
                    // user exists before the login decision.
                    lifecycleScope.launch {
                        viewModel.createUser(platform = "evsano", user = user)

                        viewModel.checkValidationAndLogin(
                            platform = "evsano",
                            userId = user.id,
                            isValidated = user.profile.isValidated
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Sentry.captureException(e)
                }

            }
        }
    }

    /**
     * Certification is launched for its side effects only; its result is ignored.
     */
    private val certificationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    /**
     * Shuffled in place in onCreate, so each visit shows the five images in a new order.
     */
    private val backgroundImages = intArrayOf(
        R.drawable.background01,
        R.drawable.background02,
        R.drawable.background03,
        R.drawable.background04,
        R.drawable.background05
    )

    companion object {
        private const val ARG_IS_REQUEST_CERTIFICATION = "arg_is_request_certification"

        // The flag defaults to false, and start() uses that default, so only callers of
        // createIntent can ask for certification on open.
        fun createIntent(context: Context, isRequestCertification: Boolean = false) = Intent(context, LoginPlatformActivity::class.java)
            .putExtra(ARG_IS_REQUEST_CERTIFICATION, isRequestCertification)

        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }
    }

    /**
     * The order matters: the shuffle must run before startBackgroundAnimation so the first two
     * loaded images come from the shuffled order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView()
        setClickListeners()
        observeViewModel()
        observeLoginPlatform()
        checkCertificationRequest()
        shuffleArray(backgroundImages)
        startBackgroundAnimation()
    }

    override fun onDestroy() {
        // The timer is lateinit and is created only in startBackgroundAnimation, so this call
        // needs onCreate to have reached it.
        timer.cancel()
        timer.purge()
        super.onDestroy()
    }

    private fun startBackgroundAnimation() {
        glide = Glide.with(this)

        // Only these first two loads cross-fade; the later swaps happen while a view is hidden, so
        // they load with no transition.
        glide
            .load(backgroundImages[0])
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.backgroundEven)

        glide
            .load(backgroundImages[1])
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.backgroundOdd)

        timer = Timer()

        // fade animations of the upper (even) background image
        val fadeIn = ObjectAnimator.ofFloat(binding.backgroundEven, "alpha", 0f, 1f)
        // Both fades last 1300 ms; the timing of the whole cycle below depends on these durations.
        fadeIn.duration = 1300
        val fadeOut = ObjectAnimator.ofFloat(binding.backgroundEven, "alpha", 1f, 0f)
        fadeOut.duration = 1300
        fadeOut.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            // When the fade-out ends the upper view is fully transparent, so its next image can be
            // loaded unseen behind the lower one.
            override fun onAnimationEnd(animator: Animator) {
                if (backgroundEvenIndex == Int.MAX_VALUE) backgroundEvenIndex = 0
                // Example with five images: the upper index goes 0, 2, 4, 6, and 6 % 5 = 1 shows
                // the second shuffled image.
                backgroundEvenIndex += 2

                // Glide is not asked to load into views of an activity that is finishing or
                // already destroyed.
                if (!isFinishing && !isDestroyed) {
                    glide
                        .load(backgroundImages[backgroundEvenIndex % backgroundImages.size])
                        .into(binding.backgroundEven)
                }

                // Timeline: the fade-out starts at a timer tick and ends after 1.3 s. After a 2 s
                // wait the 1.3 s fade-in runs, so the cycle takes 4.6 s. That leaves 2 s before
                // the next 6.6 s tick.
                Handler(Looper.getMainLooper()).postDelayed( {
                    fadeIn.start()
                }, 2000)
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })

        fadeIn.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            // When the fade-in ends the upper view covers the lower one, so the lower view gets
            // its next image while hidden.
            override fun onAnimationEnd(animator: Animator) {
                if (backgroundOddIndex == Int.MAX_VALUE) backgroundOddIndex = 1
                // Example: the lower index goes 1, 3, 5, and 5 % 5 = 0 shows the first shuffled
                // image.
                backgroundOddIndex += 2

                if (!isFinishing && !isDestroyed) {
                    glide
                        .load(backgroundImages[backgroundOddIndex % backgroundImages.size])
                        .into(binding.backgroundOdd)
                }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })

        // start the fade-out after 2 seconds, then repeat it every 6.6 seconds
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, and animators must be started on the
                // UI thread.
                this@LoginPlatformActivity.runOnUiThread {
                    fadeOut.start()
                }
            }
        }, 2000, 6600)
    }

    private fun setClickListeners() {
        binding.btnClose.setOnSingleClickListener ( this::onCloseClick )
        binding.btnKakaoLogin.setOnSingleClickListener ( this::onKakaoLoginClick )
        binding.btnNaverLogin.setOnSingleClickListener ( this::onNaverLoginClick )
        binding.btnAppleLogin.setOnSingleClickListener ( this::onAppleLoginClick )
        binding.btnEvsaNoLogin.setOnSingleClickListener(this::onEvsanoLoginClick)
    }
    /**
     * The result comes back to evsanoLoginLauncher.
     */
    private fun onEvsanoLoginClick(view: View){
        evsanoLoginLauncher.launch(EvsanoLoginActivity.createIntent(this))
    }
    /**
     * The close event is sent before finish() so it is recorded while the activity still exists.
     */
    private fun onCloseClick(view: View) {
        viewModel.sendLoginCloseClickEvent()
        finish()
    }

    private fun onKakaoLoginClick(view: View) {
        // A new manager is made on each click, and the callback must be set before startLogin so
        // the result reaches requestLogin.
        val kakaoLoginManager = KakaoLoginManager(this)
        kakaoLoginManager.setInterface(kakaoLoginCallback)
        kakaoLoginManager.startLogin()
    }

    private fun onNaverLoginClick(view: View) {
        NaverLoginManager.authenticate(this, naverLoginCallback)
    }

    private fun onAppleLoginClick(view: View) {
        // Passing the launcher makes the web view's result return to appleLoginLauncher.
        AppleLoginWebViewActivity.start(this, appleLoginLauncher)
    }

    private fun observeViewModel() {
        repeatOnCreated {
            viewModel.error.collectLatest { processError(it) }
        }

        repeatOnCreated {
            viewModel.event.collectLatest {
                when (it) {
                    is LoginPlatformViewModel.UiState.MoveToCertAndAgreePage -> {
                        startCertification()
                    }

                    is LoginPlatformViewModel.UiState.LoginSuccess -> {
                        // The platform string picks the AppsFlyer content type, and the user id is
                        // passed to ZaiTracker before the screen closes.
                        logAppsFlyerLogin(param = it.platform)
                        ZaiTracker.updateData(userId = it.userId)
                        finish()
                    }

                    is LoginPlatformViewModel.UiState.Loading -> {
                        // The progress indicator follows the loading flag in both directions.
                        binding.progress.isVisible = it.isLoading
                    }
                }
            }
        }

        repeatOnCreated {
            viewModel.isVisibleFirstBuyText.collectLatest { isVisible ->
                binding.layoutFirstBuyInfo.isVisible = isVisible
            }
        }

        repeatOnResumed {
            // The view event is sent from a block tied to the resumed state rather than once in
            // onCreate.
            viewModel.sendLoginViewEvent()
        }
    }

    private fun observeLoginPlatform() {
        lifecycleScope.launch {
            // getLoginPlatform is read inside the coroutine, so the layout change is applied after
            // onCreate returns.
            val layout = findViewById<LinearLayoutCompat>(R.id.layoutLoginList)
            val constraintSet = layout.layoutParams as ConstraintLayout.LayoutParams
            val loginPlatform = viewModel.getLoginPlatform()
            // The tooltip shows only when a previously used platform was returned.
            binding.viewTooltipLogin.isVisible = loginPlatform.isNotEmpty()

            // The login list's bottom is anchored to the first matching platform's button, in the
            // order kakao, naver, apple. Anything else, including an empty value, falls back to
            // the EvsaNo button.
            if (loginPlatform.contains("kakao")) {
                constraintSet.bottomToBottom = R.id.btnKakaoLogin
            } else if (loginPlatform.contains("naver")) {
                constraintSet.bottomToBottom = R.id.btnNaverLogin
            } else if (loginPlatform.contains("apple")) {
                constraintSet.bottomToBottom = R.id.btnAppleLogin
            } else {
                constraintSet.bottomToBottom = R.id.btnEvsaNoLogin
            }

            // Assigning the params back makes the new bottom constraint take effect.
            layout.layoutParams = constraintSet
        }
    }

    private fun shuffleArray(arr: IntArray) {
        // Each pass swaps two random positions, as many times as there are elements. Math.random()
        // is below 1, so both indices stay in 0 until size - 1. Picking the same index twice
        // leaves the array unchanged.
        for (i in arr.indices) {
            val index1 = (Math.random() * arr.size).toInt()
            val index2 = (Math.random() * arr.size).toInt()
            val temp = arr[index1]
            arr[index1] = arr[index2]
            arr[index2] = temp
        }
    }

    /**
     * Called by the Kakao, Naver and Apple flows; EvsaNo bypasses it.
     */
    fun requestLogin(platform: String, accessToken: String = "", code: String = "", idToken: String = "") {
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        var ssaid: String? = null
        // The SSAID is sent as socialLoginType only when notifications are enabled; otherwise null
        // is passed.
        if(notificationManager.areNotificationsEnabled()){
            ssaid = getSSAID()
        }

        viewModel.login(
            socialLoginType = ssaid,
            platform = platform,
            accessToken = accessToken,
            code = code,
            idToken = idToken
        )
    }

    private fun logAppsFlyerLogin(param: String) {
        val props = HashMap<String, Any>()
        // Each known platform logs "af_login" with its own name as the content type; any other
        // value logs nothing.
        when(param){
            "kakao" -> {
                props["af_content_type"] = "kakao"
                AppsFlyerTracker.logEvent(applicationContext, "af_login", props)
            }
            "naver" -> {
                props["af_content_type"] = "naver"
                AppsFlyerTracker.logEvent(applicationContext, "af_login", props)
            }
            "apple" -> {
                props["af_content_type"] = "apple"
                AppsFlyerTracker.logEvent(applicationContext, "af_login", props)
            }
            "evsano" -> {
                props["af_content_type"] = "evsano"
                AppsFlyerTracker.logEvent(applicationContext, "af_login", props)
            }
        }
    }

    private fun checkCertificationRequest() {
        // The default is false, so intents built without the flag never start certification here.
        if (intent.getBooleanExtra(ARG_IS_REQUEST_CERTIFICATION, false)) {
            startCertification()
        }
    }

    private fun startCertification() {
        certificationLauncher.launch(CertAndAgreeActivity.createIntent(this))
    }

    private fun setView() {
        binding.btnEvsaNoLogin.paint.isUnderlineText = true
        // Only the given phrase inside tvFirstBuy is recoloured with the primary colour;
        // requestLayout then asks for the text view to be measured again.
        changePartialColor(binding.tvFirstBuy, "첫구매 할인 혜택 상품", compatColor(R.color.primary))
        binding.tvFirstBuy.requestLayout()
    }
}
