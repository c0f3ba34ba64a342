/*
 * Runs the launch screen and decides when to leave it for the main screen. An app-version check in
 * the view model leads to fetchSplash, and the splash result picks one path: the ObleRia fragment,
 * a cached splash file, a remote URL (while the file downloads for later launches), or the default
 * logo. Each path ends in navigateToNextScreen, through a video end, an animation end, a delay, a
 * player error, or a 5-second fallback timer. The timer checks the shared navigated flag before it
 * navigates. Firebase dynamic links and deferred app links run alongside and store any deep link
 * in the globals and App.deepLink.
 */
package shaker.bar.com.presentation.view.splash

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber
import app.data.error.DialogEvent
import model.NestAd
import app.domain.model.Resource
import app.splash.FileDownloader
import app.splash.SplashFileStore
import app.splash.SplashFragment
import app.ui.binding.SplashBinding as ActivitySplashBinding
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.showUpdateDialog
import app.util.updateGlobalsFromUri
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.window.SplashScreenView
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import io.sentry.Sentry
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import shaker.bar.com.App
import shaker.bar.com.R
import shaker.bar.com.presentation.view.main.MainActivity
import com.bumptech.glide.Glide
import com.facebook.applinks.AppLinkData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

@SuppressLint("CustomSplashScreen")
class SplashActivity : SplashActivityBase<ActivitySplashBinding>(R.layout.activity_splash) {
    /**
     * Built only by playVideoSplash for a cached video, and released in onDestroy.
     */
    private var player: ExoPlayer? = null
    /**
     * Fallback timer started by showSplashMedia, except on the cached-video path; onDestroy
     * cancels it so it does not fire after teardown.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set by navigateToNextScreen; only the fallback timer's onFinish reads it, so the other paths
     * navigate whatever its value.
     */
    private var navigated = false

    private fun setupDynamicLink() {
        // Reads the link from the launching intent; the listeners are bound to this activity, so
        // Play services drops them when the activity stops.
        val dynamicLink = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
        dynamicLink.addOnSuccessListener(this) { pendingDynamicLinkData ->
            handleDynamicLink(pendingDynamicLinkData)
        }.addOnFailureListener(this) { e ->
            onDynamicLinkFailure(e)
        }
    }

    /**
     * A null result means no dynamic link was found; a result whose link is null still passes the
     * fallback Uri.EMPTY to the globals and App.deepLink.
     */
    private fun handleDynamicLink(pendingDynamicLinkData: PendingDynamicLinkData?) {
        if (pendingDynamicLinkData != null) {
            val deepLink = pendingDynamicLinkData.link ?: Uri.EMPTY
            Timber.tag("dynamicLink").d("dynamic test success > ${pendingDynamicLinkData.link}")
            deepLink.updateGlobalsFromUri()
            App.deepLink = deepLink
        } else {
            Timber.tag("dynamicLink").d("dynamic test success > no deeplink")
        }
    }

    private fun onDynamicLinkFailure(e: Exception) {
        Timber.tag("dynamicLink").d("dynamic test fail > fail")
    }

    private fun fetchDeferredDeepLink() {
        AppLinkData.fetchDeferredAppLinkData(this) { appLinkData: AppLinkData? ->
            handleDeferredAppLink(appLinkData)
        }
    }

    /**
     * Nothing changes when the data or its target URI is null; the target is parsed again from its
     * string, and a parse failure falls back to Uri.EMPTY.
     */
    private fun handleDeferredAppLink(appLinkData: AppLinkData?) {
        if (appLinkData == null) return
        val targetUri = appLinkData.targetUri
        if (targetUri != null) {
            val deepLink = try {
                targetUri.toString().toUri()
            } catch (_: Exception) {
                Uri.EMPTY
            }
            deepLink.updateGlobalsFromUri()
            App.deepLink = deepLink
        }
    }

    /**
     * Activity reference used for Glide, ExoPlayer and filesDir.
     */
    val context: Context = this
    /**
     * Its splashFile is the cached download that handleSplash compares by file name.
     */
    private val splashStorage = SplashFileStore(this)

    fun clearSplashFile() {
        splashStorage.deleteSplashFile()
    }

    /**
     * When App.nowUseActivity contains "ServerWaitActivity", this only finishes and does not start
     * MainActivity.
     */
    fun navigateToNextScreen() {
        navigated = true

        if (App.nowUseActivity.contains("ServerWaitActivity")) {
            finish()
            return
        }

        MainActivity.start(this)
        finish()
    }

    // SETUP
    val viewModel: SplashViewModel by viewModels()

    fun handleSplash(splash: NestAd) {
        val isObleRiaVideoType = viewModel.isObleRiaVideoType
        val isDownloadedSplashAvailable = splashStorage.splashFile
        val isSameFile =
            isDownloadedSplashAvailable?.name == splash.file.toUri().path?.substringAfterLast("/")

        when {
            isObleRiaVideoType -> { // ObleRia 비디오 타입
                showSplashMedia(media = null, url = null, type = splash.mediaType, isObleRiaVideo = true)
            }

            isSameFile -> { // 다운로드한 스플래시 파일 있음
                showSplashMedia(media = isDownloadedSplashAvailable!!, url = null, type = splash.mediaType, duration = splash.playbackDuration)
            }

            else -> { // 스플래시 파일이 없음
                clearSplashFile()
                downloadSplashFile(splash.file)
                showSplashMedia(media = null, url = splash.file, type = splash.mediaType, duration = splash.playbackDuration)
            }
        }
    }

    // 스플래시 화면 설치
    private fun setupSplashScreen() {
        // Must run before super.onCreate, as the androidx splashscreen library requires.
        installSplashScreen()

        // The platform splashScreen exit listener exists only on API 31 and later.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            splashScreen.setOnExitAnimationListener { splashScreenView ->
                fadeOutSplashScreen(splashScreenView) // 스플래시 > 어플 전환부드럽게
            }
        }
    }

    private fun fadeOutSplashScreen(splashScreenView: SplashScreenView) {
        // No duration is set, so the animator's default of 300 ms applies.
        val fadeOut = ObjectAnimator.ofFloat(splashScreenView, View.ALPHA, 1f, 0f) // 불투명에서 투명
        fadeOut.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Without remove() the faded splash view would stay over the content.
                splashScreenView.remove() // 스플래시화면 제거
            }
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        fadeOut.start()
    }

    /**
     * Only URLs starting with "http" are downloaded. The file is named after the last path
     * segment, so the next launch can match it in handleSplash.
     */
    private fun downloadSplashFile(url: String) {
        if (url.isNotEmpty()) {
            if (url.startsWith("http") || url.startsWith("https")) {
                val fileName = url.toUri().path?.substringAfterLast("/")
                val folderPath = context.filesDir.path + File.separator + "splash"
                val folder = File(folderPath)
                val destFile = File(folder, fileName!!)

                try {
                    // The download runs on a new thread so the main thread is not blocked.
                    Thread {
                        downloadFile(url, destFile)
                    }.start()

                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    private fun downloadFile(url: String, destFile: File) {
        val fileDownloader = FileDownloader(url, null, destFile)
        fileDownloader.download()
    }

    // FRAGMENT
    private fun attachFragment() {
        // Reordering lets the fragment manager optimise this transaction; the container is made
        // visible only in showFragmentContainer, on the ObleRia path.
        supportFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            add(R.id.fragmentContainerView, SplashFragment::class.java, null, null)
        }.commit()
    }

    // OBSERVE
    private fun observeFlows() {
        repeatOnCreated {
            // A force-update event gets the update dialog with true as its first argument; every
            // other event goes to processError.
            viewModel.error.collectLatest { error ->
                if (error is DialogEvent.ForceUpdateDialog) {
                    showUpdateDialog(true, error.errorMessage, trackingEnabled = true)
                } else {
                    processError(error)
                }
            }
        }

        repeatOnCreated {
            // The splash is fetched only after a version result: directly, or from the dialog's
            // action when an update is required.
            viewModel.appVersion.collectLatest { appVersion ->
                if (appVersion.isUpdateRequired) {
                    showUpdateDialog(
                        false,
                        appVersion.updatePopupText,
                        action = { viewModel.fetchSplash() },
                    )
                } else {
                    viewModel.fetchSplash()
                }
            }
        }

        repeatOnCreated {
            // Only Success and Idle are handled; other states leave the progress view as it is.
            // Idle clears any cached file and shows the default logo.
            viewModel.splash.collectLatest { resource ->
                if (resource is Resource.Success) {
                    binding.apply {
                        progress.visibility = View.GONE
                    }
                    handleSplash(resource.data as NestAd)
                } else if (resource is Resource.Idle) {
                    binding.apply {
                        progress.visibility = View.GONE
                    }
                    clearSplashFile()
                    // 스플래시 파일이 없을 경우 기본 로고 노출
                    showSplashMedia()
                }
            }
        }

        // ObleRia 스플래시 진입
        repeatOnResumed {
            // Sent from the resumed-state block, so it can be sent again after each return to the
            // screen.
            viewModel.sendSplashViewEvent()
        }

        repeatOnCreated {
            // ObleRia 스플래시 나가기
            viewModel.obleRiaFragmentExit.collectLatest {
                // Each emission from the ObleRia fragment's exit leads straight to the next
                // screen.
                navigateToNextScreen()
            }
        }
    }

    private fun showFragmentContainer() {
        binding.apply {
            fragmentContainerView.visibility = View.VISIBLE
        }
    }

    fun showSplashMedia(
        media: File? = null,
        url: String? = null,
        type: Int? = null,
        duration: Int? = null,
        isObleRiaVideo: Boolean = false,
    ) {
        // Type 0 is video, 1 is image and 2 is bottom image; any other value, including null,
        // shows the default splash.
        when (type) {
            0 -> { // 비디오 스플래시
                if (isObleRiaVideo) // ObleRia 전용 함수
                    showFragmentContainer()
                else // 기존 스플래시 함수
                    media?.let { playVideoSplash(it) }
            }

            1 -> { // 이미지 스플래시
                showImageSplash(media, url, duration)
            }

            2 -> { // 바텀 이미지 스플래시
                showBottomImageSplash(media, url)
            }

            else -> { // 기본 스플래시
                showDefaultSplash()
            }
        }
        // ObleRia 타입 스플래시 응답이 없는 경우 5초 후 다음 블로세스 실행 (예외 케이스)
        if (type == 0 && !isObleRiaVideo && media != null) return
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                if (!navigated) {
                    navigateToNextScreen()
                }
            }
        }.apply { start() }
    }

    private fun showImageSplash(media: File?, url: String?, duration: Int?) {
        // Loads the file first, then the URL, then "".
        Glide.with(context).load(media ?: url ?: "").into(binding.imgSplash)
        binding.imgSplash.visibility = View.VISIBLE

        lifecycleScope.launch {
            val baseTime = 1
            val fixedTime = 1000L
            // duration is in seconds: 3 gives 3000 ms and null gives 1000 ms. The delay runs in
            // lifecycleScope, so it stops if the activity is destroyed.
            val timeToWait: Long = (duration ?: baseTime) * fixedTime

            delay(timeToWait)
            viewModel.sendSplashPlayCompleteEvent()
            navigateToNextScreen()
        }
    }

    private fun showBottomImageSplash(media: File?, url: String?) {
        Glide.with(context).load(media ?: url ?: "").into(binding.imgSplashBottom)
        binding.layoutSplash.visibility = View.VISIBLE

        // Navigates when the logo animation ends, not after playbackDuration.
        binding.viewLogo.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                viewModel.sendSplashPlayCompleteEvent()
                navigateToNextScreen()
            }
        })
    }

    private fun showDefaultSplash() {
        binding.layoutSplash.visibility = View.VISIBLE
        // Unlike the other paths, this one sends no play-complete event.
        binding.viewLogo.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                navigateToNextScreen()
            }
        })
    }

    private fun playVideoSplash(video: File) {
        val mediaItem = MediaItem.fromUri(video.toUri())

        binding.playerView.visibility = View.VISIBLE

        // Muted, and playWhenReady starts playback as soon as prepare finishes; playerListener
        // handles the end.
        player = ExoPlayer.Builder(context).build().apply {
            setMediaItem(mediaItem)
            addListener(playerListener)

            volume = 0f
            playWhenReady = true
            prepare()
        }
        binding.playerView.player = player
    }

    /**
     * Only STATE_ENDED and errors leave the screen; the other states are just logged.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_BUFFERING -> {
                    Timber.d("STATE_BUFFERING")
                }

                Player.STATE_READY -> {
                    Timber.d("STATE_READY")
                }

                Player.STATE_IDLE -> {
                    Timber.d("STATE_IDLE")
                }

                Player.STATE_ENDED -> {
                    Timber.d("STATE_ENDED")
                    viewModel.sendSplashPlayCompleteEvent()
                    navigateToNextScreen()
                }
            }
        }

        // The error is reported to Crashlytics and Sentry, then the screen moves on so the splash
        // does not hang.
        override fun onPlayerError(error: PlaybackException) {
            Timber.d("STATE_ERROR > $error")
            FirebaseCrashlytics.getInstance().recordException(error)
            Sentry.captureException(error)
            navigateToNextScreen()
        }
    }

    override fun getPageType2(): String {
        return "스플래시 페이지"
    }

    // LIFE CYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        setupSplashScreen()
        super.onCreate(savedInstanceState)
        // Flows are observed before the link lookups start, and the fragment is attached before
        // any ObleRia event can show it.
        enterFullscreen()
        attachFragment()
        observeFlows()
        setupDynamicLink()
        fetchDeferredDeepLink()
    }

    override fun onDestroy() {
        player?.release()
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume, and each new result reaches fetchSplash through the
        // appVersion flow.
        viewModel.fetchAppVersion()
    }
}
