/*
 * Sets up the app process: it records the application instance for global access, starts
 * analytics, attribution, logging and other SDKs in a fixed order, and watches activity
 * lifecycles. A started-activity counter shared by the lifecycle callbacks tells when the app
 * first comes up, which triggers loading feature flags and experiments on IoScope. Deep links from
 * attribution are applied only on the first app open. Every resumed activity is checked for root
 * or debuggable state, which ends the process.
 */
package shaker.bar.com

import analytics.EtcItemsUseCase
import analytics.PreferencesManager
import analytics.TestGroupUseCase
import analytics.TrackEventUseCase
import analytics2.AppsFlyerTracker
import analytics2.FacebookEvents
import analytics2.KakaoAdEvents
import analytics2.ZaiTracker
import app.api2.UserApi
import shaker.bar.com.presentation.support.ExperimentManager
import app.binding.FeatureFlags
import appcontext.AppContextHolder
import core.BaseApplication
import core.GlobalModel
import app.ads.ObleRia
import sdk.UaSdk
import security.DeviceIntegrity
import app.util.convertToTimeFormat
import shaker.bar.com.presentation.support.extension.showDialog
import app.util.updateGlobalsFromUri
import com.appsflyer.AppsFlyerLib
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel
import dagger.hilt.android.HiltAndroidApp
import shaker.bar.com.presentation.view.main.MainActivity
import tech.jalsano.Jalsano
import timber.log.Timber
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Process
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.net.toUri
import androidx.multidex.MultiDex
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@HiltAndroidApp
@Suppress("ktlint:trailing-comma-on-call-site")
class App : BaseApplication(), Application.ActivityLifecycleCallbacks {
    /**
     * Hilt fills these fields during super.onCreate(), so nothing may read them before that call
     * in onCreate.
     */
    @Inject
    lateinit var dataStoreUseCase: PreferencesManager

    @Inject
    lateinit var getFeatureFlagsMapUseCase: EtcItemsUseCase

    @Inject
    lateinit var getExperimentGroupUseCase: TestGroupUseCase

    @Inject
    lateinit var accountRepository: UserApi

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    companion object {
        /**
         * Assigned in onCreate; reading globalApplicationContext before then throws because the
         * lateinit is still unset.
         */
        private lateinit var instance: App
        val globalApplicationContext: App
            get() = instance

        var globalModel = GlobalModel()
        /**
         * The getter writes the same fixed latitude and longitude into the stored Location on
         * every read, so coordinates set on it from outside are overwritten the next time it is
         * read.
         */
        var baseLocation = Location("baseprovider")
            get() {
                field.latitude = 37.497876
                field.longitude = 127.027591
                return field
            }
        var deepLink: Uri = Uri.EMPTY
        var PAYMENT_DOMAIN = ""

        var pageType = ""
        var referrer: String? = null
        var isMixpanelFlush = false

        /**
         * Returns "" when there is no app task (appTasks[0] throws) or no top activity (the !!
         * throws), since both exceptions are caught.
         */
        val nowUseActivity: String
            get() {
                val context = globalApplicationContext
                return try {
                    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val taskInfo = am.appTasks[0].taskInfo
                    val activity = taskInfo.topActivity
                    activity!!.className
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }
    }

    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the others launched on
     * this scope.
     */
    object IoScope : CoroutineScope {
        private val supervisorJob = SupervisorJob()
        override val coroutineContext: CoroutineContext = Dispatchers.IO + supervisorJob
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so the companion accessors work for everything initialised below.
        instance = this
        // Registered before any activity exists so the started-activity counter begins at zero and
        // sees every activity.
        registerActivityLifecycleCallbacks(this)

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        initAppsFlyer()
        initLogger()
        initUaSdk()
        initEcosystem()
        initTracking()
        initHealthBridge()
        registerNotificationClickListener()
    }

    private fun initAppsFlyer() {
        AppsFlyerTracker.init(applicationContext)

        // 딥링크 처리
        AppsFlyerLib.getInstance().subscribeForDeepLink { deepLinkResult ->
            IoScope.launch {
                val appsFlyerDeepLink =
                    deepLinkResult.deepLink ?: return@launch

                val deepLinkValue =
                    appsFlyerDeepLink.deepLinkValue ?: return@launch

                // The flag is marked before the URI is parsed, so later deep-link callbacks skip
                // this block even if parsing fails.
                if (dataStoreUseCase.isFirstAppOpen()) {
                    dataStoreUseCase.setFirstAppOpen()

                    val uri =
                        try {
                            deepLinkValue.toUri()
                        } catch (e: Exception) {
                            // An unparseable value still reaches updateGlobalsFromUri and
                            // deepLink, as Uri.EMPTY.
                            Uri.EMPTY
                        }

                    uri.updateGlobalsFromUri()

                    deepLink = uri
                }
            }
        }
    }

    /**
     * Increased in onActivityStarted and decreased in onActivityStopped; zero means no activity is
     * visible.
     */
    private var startedActivityCount = 0
    /**
     * Recorded when an activity stops, so the next start can tell a rotation from a real return to
     * the foreground.
     */
    private var configChanging = false

    override fun onActivityCreated(
        activity: Activity,
        bundle: Bundle?,
    ) {
        // Activities are created before they start, so a count of zero means nothing is visible
        // yet. The first activity of a launch, or one created after all others stopped, triggers
        // the flag and experiment load.
        if (startedActivityCount == 0) {
            IoScope.launch {
                FeatureFlags.init(
                    getFeatureFlagsMapUseCase.invoke(),
                )
                // Runs after FeatureFlags.init completes in the same coroutine, so initClarity
                // below sees the loaded flags.
                ExperimentManager.init(getExperimentGroupUseCase)

                initClarity()
            }
            globalModel.benepia = false
        }
    }

    override fun onActivityResumed(activity: Activity) {
        showRootWarning(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Class names are compared by simple name only.
        if (activity.javaClass.simpleName == MainActivity::class.java.simpleName) {
            // Clears the per-session globals only when nothing is visible and the destroy is not a
            // configuration change.
            if (startedActivityCount == 0 && !activity.isChangingConfigurations) {
                referrer = null
                deepLink = Uri.EMPTY

                isMixpanelFlush = false
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
        if (startedActivityCount == 1 && !configChanging) {
            Timber.d("onActivityStarted: ")
        }
    }

    override fun onActivityStopped(activity: Activity) {
        configChanging = activity.isChangingConfigurations
        startedActivityCount--

        if (startedActivityCount == 0 && !configChanging) {
            Timber.d("onActivityStopped: ")
        }
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        bundle: Bundle,
    ) {
    }

    private fun showRootWarning(activity: Activity) {
        // Runs on every resume, so the dialog returns each time a flagged device brings an
        // activity to the front.
        val isRooted = DeviceIntegrity.isDeviceRooted(this)
        val isDebuggagle = DeviceIntegrity.isDebuggable(this)
        if (!isRooted && !isDebuggagle) return

        activity.showDialog(
            content = "루팅 및 디버깅 단말기는 예시앱 사용이 불가합니다.",
            positiveButton = "확인",
            positiveFunction = { finishAndKillProcess(activity) },
        )
    }

    /**
     * Removes the task before killing the process, so the app is not left listed in recents.
     */
    private fun finishAndKillProcess(activity: Activity) {
        activity.finishAndRemoveTask()
        Process.killProcess(Process.myPid())
    }

    private fun initEcosystem() {
        FacebookEvents.init(this)
        KakaoAdEvents.init(this)
    }

    private suspend fun initClarity() {
        // Clarity is only started when feature flag 12 is active
        if (FeatureFlags.isActive(12)) {
            val clarityConfig =
                ClarityConfig(
                    projectId = getString(R.string.clarity_token_id),
                    logLevel = LogLevel.None,
                )

            val userId =
                accountRepository.getLoginId()

            // The user id is set before initialize, so the session starts with that id.
            Clarity.setCustomUserId(userId)
            Clarity.initialize(applicationContext, clarityConfig)
        }
    }

    private fun initLogger() {
        val resourceId = getString(R.string.app_name)
        AppContextHolder.init(this, resourceId)
    }

    private fun initUaSdk() {
        UaSdk.initialize(
            this,
            getString(R.string.uarest_api_key),
            getString(R.string.ua_qa_log_k),
            getString(R.string.ua_uid))
    }

    private fun initHealthBridge() {
        ObleRia.initialize(this)
    }

    private fun registerNotificationClickListener() {
        Jalsano.addNotificationClickListener { event ->
            Timber.tag("jalsano").e(
                """Notification clicked
                    |title: ${event.notification.title}
                    |body: ${event.notification.body}
                    |campaign_id: ${event.notification.campaignId}
                    |link: ${event.notification.url}
                    |sent_time: ${event.notification.sentTime.convertToTimeFormat()}
                """.trimMargin(),
            )

            // Null notification fields are sent as empty strings, and the sent time uses the same
            // formatting as the log above.
            trackEventUseCase.alarmClickEvent(
                event.notification.title ?: "",
                event.notification.body ?: "",
                event.notification.campaignId ?: "",
                event.notification.url ?: "",
                event.notification.sentTime.convertToTimeFormat(),
            )
        }
    }

    private fun initTracking() {
        ZaiTracker.init(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Called after super.attachBaseContext so the base context exists when MultiDex loads its
        // secondary dex files.
        MultiDex.install(this)
    }
}
