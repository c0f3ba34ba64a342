/*
 * Abstract base for ad views: it fetches an ad response on the IO dispatcher, has the subclass
 * validate and draw it on the main dispatcher, and reports each outcome to adListener. All content
 * lives in one inner layout, obleRiaLayout, which stays invisible until onMeasure finds its width
 * matches this view or the ad size. A loading flag kept in a concurrent map is set when a fetch
 * starts and cleared on every outcome. A lifecycle observer registered by loadAd re-arms
 * impression logging on resume, and destroy unregisters it. Callers set placementCode before
 * loadAd, since a null code fails at once with NOT_INITIALIZED.
 */
package app.ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.obleria.sdk.model.error.ObleRiaAdError
import com.obleria.sdk.model.response.NestAdResponseState
import com.obleria.sdk.model.response.ObleRiaResponse
import app.ads.cache.AdFetcher
import app.ads.cache.AppDispatchers
import app.ads.cache.UiUtils
import app.util.getDp
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import exception.NestAdsException
import errors.ErrorCode
import video.tracking.VideoTracker
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min

/**
 * Subclasses supply validateAd and draw, and loadAd always calls validateAd first; draw runs only
 * after validateAd returns true.
 */
abstract class BaseAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttributes: Int = 0,
    defStyleResources: Int = 0
) : ViewGroup(context, attrs, defStyleAttributes, defStyleResources) {

    companion object {
        /**
         * Key of the only entry kept in loadingStates.
         */
        const val IS_LOADING = "isLoading"
    }

    /**
     * Holds the last response that validateAd accepted; only loadAd sets it and destroy clears it.
     */
    internal var response: ObleRiaResponse? = null
    var placementCode: String? = null
    var adListener: AdListener? = null
    var adSize: AdSize? = null
    /**
     * A null value makes getFontSizeUnit fall back to the ObleRia-wide unit; setFontSizeUnit
     * stores only 1 or 2.
     */
    private var fontSizeUnit: Int? = null
    var adInfo: AdInfo? = null
        private set
    internal var shouldLogImpression: Boolean = true
    internal var shouldLogClick: Boolean = true
    /**
     * Read on every access, so the value follows the current display metrics, for example after a
     * rotation.
     */
    private val deviceHeight: Int
        get() = context.resources.displayMetrics.heightPixels

    private val deviceWidth: Int
        get() = context.resources.displayMetrics.widthPixels

    /**
     * Looked up once, on first use; when no lifecycle owner is found, both adding and removing the
     * observer are skipped.
     */
    private val lifecycle by lazy {
        UiUtils.findLifecycleOwner(context)?.lifecycle
    }

    /**
     * Only ON_RESUME has an effect: impression logging is re-enabled and a new measure and draw
     * pass is requested, which also re-runs the reveal check in onMeasure.
     */
    internal open val lifecycleEventObserver by lazy {
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    shouldLogImpression = true
                    requestLayout()
                    invalidate()
                }

                else -> {}
            }
        }
    }

    internal abstract suspend fun draw(response: ObleRiaResponse)
    internal abstract suspend fun validateAd(response: ObleRiaResponse): Boolean
    internal fun getFontSizeUnit(): Int? = fontSizeUnit ?: ObleRia.fontSizeUnit

    internal open var obleRiaLayout: ViewGroup = FrameLayout(context)

    private val requestCounter = AtomicInteger(1)

    init {
        // super.addView is needed because this class's addView sends children into obleRiaLayout
        // instead of into this view.
        super.addView(obleRiaLayout, setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, this))
        // Stays hidden until onMeasure sees content with a matching width.
        obleRiaLayout.visibility = INVISIBLE
        shouldLogImpression = true
        shouldLogClick = true
    }

    /**
     * Starts with false so the !! in isLoading cannot fail before the first load.
     */
    private val loadingStates = ConcurrentHashMap<String, Boolean>().apply {
        put(IS_LOADING, false)
    }

    fun isLoading(): Boolean = loadingStates[IS_LOADING]!!

    /**
     * A NestAdsException keeps its own code; any other throwable is reported as UNKNOWN, with its
     * message or the default message. The listener call and flag reset run on the main dispatcher,
     * and only after that is the global handler called.
     */
    private suspend fun handleError(e: Throwable){
        val errorResponse = when (e) {
            is NestAdsException -> ObleRiaAdError(e.errorCode, e.message)
            else -> ObleRiaAdError(
                ErrorCode.UNKNOWN.code,
                e.message ?: ErrorCode.UNKNOWN.message
            )
        }
        withContext(AppDispatchers.mainDisPatcher) {
            loadingStates.put(IS_LOADING, false)
            adListener?.onAdFailedToLoad(errorResponse)
        }
        ObleRia.globalExceptionHandler?.caughtException(e as Exception)
    }

    open fun loadAd(obleRiaAdRequest: AdRequest) {
        // When ObleRia is not initialised or there is no placement code, failure is reported at
        // once on the caller's thread and the loading flag is left as it is.
        if (ObleRia.isInitialized && placementCode != null) {
            lifecycle?.addObserver(lifecycleEventObserver)
            AppDispatchers.coroutineScope.launch(AppDispatchers.ioDisPatcher) {
                // A flow that emits once, carrying the single fetch result.
                flow {
                    emit(
                        AdFetcher.getDataInfoTask(
                            context,
                            placementCode!!,
                            ArrayList(),
                            obleRiaAdRequest,
                            requestCounter.toInt()
                        )
                    )
                }
                    .flowOn(AppDispatchers.ioDisPatcher)
                    .onStart {
                        // The flag becomes true before the fetch starts, so isLoading reports true
                        // for the whole request.
                        withContext(AppDispatchers.mainDisPatcher) {
                            loadingStates.put(IS_LOADING, true)
                        }
                    }
                    .catch{ e ->
                        handleError(e)
                    }
                    .onEach { result ->
                        try {
                            // Validation, drawing and listener calls all run on the main
                            // dispatcher because they touch views.
                            withContext(AppDispatchers.mainDisPatcher) {
                                when(result){
                                    is NestAdResponseState.Error -> {
                                        // The fetch reported its own error, so that error is
                                        // passed to the listener unchanged.
                                        adListener?.onAdFailedToLoad(result.error)
                                        loadingStates.put(IS_LOADING, false)
                                    }

                                    is NestAdResponseState.InsufficientAds -> {
                                        // A response is stored and drawn only when validateAd
                                        // accepts it; a rejected one is reported as a failure.
                                        if (validateAd(result.result)) {
                                            response = result.result
                                            setAdInfo(result.result)
                                            draw(result.result)
                                            // The ad is drawn, yet the listener gets an
                                            // INSUFFICIENT_ADS failure and never gets onAdLoaded.
                                            adListener?.onAdFailedToLoad(
                                                ObleRiaAdError(ErrorCode.INSUFFICIENT_ADS.code, ErrorCode.INSUFFICIENT_ADS.message)
                                            )
                                            loadingStates.put(IS_LOADING, false)
                                        } else {
                                            adListener?.onAdFailedToLoad(
                                                ObleRiaAdError(ErrorCode.INVALID_REQUEST.code, ErrorCode.INVALID_REQUEST.message)
                                            )
                                            loadingStates.put(IS_LOADING, false)
                                        }
                                    }

                                    is NestAdResponseState.Success -> {
                                        // This is the only path that calls onAdLoaded.
                                        if (validateAd(result.result)) {
                                            response = result.result
                                            setAdInfo(result.result)
                                            draw(result.result)
                                            adListener?.onAdLoaded()
                                            loadingStates.put(IS_LOADING, false)
                                        } else {
                                            adListener?.onAdFailedToLoad(
                                                ObleRiaAdError(ErrorCode.INVALID_REQUEST.code, ErrorCode.INVALID_REQUEST.message)
                                            )
                                            loadingStates.put(IS_LOADING, false)
                                        }
                                    }

                                    else -> {}
                                }
                            }

                        }catch (e: Exception){
                            // Catches exceptions thrown by validateAd, draw or the listener; the
                            // flow's catch operator above handles only failures from the fetch
                            // upstream.
                            handleError(e)
                        }
                    }
                    .launchIn(this)
            }
        } else {
            // NOT_INITIALIZED is reported for both causes, a missing init and a null
            // placementCode.
            adListener?.onAdFailedToLoad(
                ObleRiaAdError(
                    ErrorCode.NOT_INITIALIZED.code,
                    ErrorCode.NOT_INITIALIZED.message
                )
            )
        }
    }

    /**
     * Reads only the first creative. If any of the four ids is null, adInfo is left unchanged, so
     * it can still hold the previous ad's info.
     */
    private fun setAdInfo(response: ObleRiaResponse) {
        response.creatives?.get(0)?.let { creative ->
            if (creative.adId != null && creative.adGroupId != null && creative.campaignId != null && creative.adProductId != null) {
                adInfo =
                    AdInfo(
                        creative.adProductId,
                        creative.campaignId,
                        creative.adGroupId,
                        creative.adId
                    )
            }
        }
    }

    /**
     * Children added from outside go into obleRiaLayout, so that layout stays this view's only
     * direct child. originAddView is the way to attach to this view itself.
     */
    override fun addView(child: View?) {
        // A null child is ignored.
        child?.let {
            obleRiaLayout.addView(it)
        }
    }

    override fun removeView(view: View) {
        obleRiaLayout.removeView(view)
    }

    override fun removeAllViews() {
        obleRiaLayout.removeAllViews()
    }

    /**
     * Attaches straight to this view, bypassing the redirect in addView.
     */
    internal fun originAddView(child: View?) {
        child?.let {
            super.addView(it)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Coordinates are relative to this view, so the inner layout fills it exactly.
        obleRiaLayout.layout(0, 0, r - l, b - t)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Re-attaches obleRiaLayout if it was detached, because measuring and layout below assume
        // it is a child.
        if (obleRiaLayout.parent == null) {
            super.addView(obleRiaLayout, setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, this))
        }

        var overridenWidth: Int = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)

        // The inner layout is measured with this view's own specs.
        measureChild(obleRiaLayout, widthMeasureSpec, heightMeasureSpec)
        // Reveal the hidden ad layout once its content matches this view's width or the ad size width
        if (obleRiaLayout.visibility != View.VISIBLE && obleRiaLayout.childCount != 0) {
            // At this point measuredWidth still holds this view's width from the previous pass. If
            // both are 360, the layout is shown. If they differ, it is shown only when its width
            // equals the ad size width in pixels; otherwise it stays hidden until a later pass
            // matches.
            if (obleRiaLayout.measuredWidth != measuredWidth) {
                if (adSize != null && obleRiaLayout.measuredWidth == adSize!!.getWidthInPixels(
                        context
                    )
                ) {
                    obleRiaLayout.visibility = View.VISIBLE
                }
            } else {
                obleRiaLayout.visibility = View.VISIBLE
            }
        }

        // With EXACTLY and AT_MOST the width from the spec is kept; in other modes the content
        // width is used. The height always comes from the content.
        when (widthMode) {
            MeasureSpec.EXACTLY -> {}
            MeasureSpec.AT_MOST -> {}
            MeasureSpec.UNSPECIFIED ->
                overridenWidth = obleRiaLayout.measuredWidth
            else ->
                overridenWidth = obleRiaLayout.measuredWidth
        }

        setMeasuredDimension(overridenWidth, obleRiaLayout.measuredHeight)
    }

    internal fun calculateAdSize(
        adSize: AdSize,
        creativeRatio: Double? = null
    ): Pair<Int, Int> {
        // Widths and heights are in pixels; fluid handling is decided by adSize.isFluid.
        val creativeWidth = adSize.getWidthInPixels(context)
        val creativeHeight = adSize.getHeightInPixels(context)
        return calculateAdSize(creativeWidth, creativeHeight, creativeRatio, adSize.isFluid)
    }

    /**
     * Fits a creative within the device screen. On a 1080x2340 screen, a 1200x600 creative becomes
     * 1080x540, a 1200x1200 creative becomes 1080x1080, and a 300x250 creative is returned as is.
     */
    internal fun calculateAdSize(
        creativeWidth: Int, creativeHeight: Int,
        creativeRatio: Double? = null, isFluid: Boolean? = null
    ): Pair<Int, Int> {
        var width = deviceWidth
        var height = deviceHeight
        var creativeWidth = creativeWidth
        var creativeHeight = creativeHeight
        if (isFluid == true && creativeRatio != null) {
            // Takes the view's current width, which is 0 before the first layout. For example, a
            // width of 1000 and a ratio of 0.25 give a height of 250.
            creativeWidth = getWidth()
            creativeHeight = (creativeWidth * (creativeRatio)).toInt()
        }
        if (creativeWidth > creativeHeight && creativeWidth > width) {
            val percentage = creativeHeight.toFloat() / creativeWidth.toFloat()
            val newHeight = (width * percentage).toInt()
            // Caps the scaled height at the device height.
            height = newHeight.coerceAtMost(height)
        } else if (creativeHeight > creativeWidth && creativeHeight > height) {
            val percentage = creativeWidth.toFloat() / creativeHeight.toFloat()
            val newWidth = (height * percentage).toInt()
            width = newWidth.coerceAtMost(width)
        } else if (creativeWidth == creativeHeight && (creativeWidth > width || creativeHeight > height)) {
            // A square creative larger than the screen takes the smaller screen side for both
            // dimensions.
            val size: Int = min(width, height)
            width = size
            height = size
        } else {
            width = creativeWidth
            height = creativeHeight
        }
        return Pair(width, height)
    }

    internal fun dpToPx(dp: Int): Int {
        return getDp(dp)
    }

    internal fun sendClickLogs(urls: List<String>?, shouldLogClick: Boolean) {
        // The flag controls only the tracking URLs; the listener's onAdClicked is called in every
        // case.
        if (shouldLogClick) {
            sendTrackingLogs(urls)
        }
        adListener?.onAdClicked()
    }

    internal fun sendImpressionsLogs(urls: List<String>?) {
        sendTrackingLogs(urls)
        // The impression callback is called even when urls is null.
        adListener?.onAdImpression()
    }

    internal fun sendTrackingLogs(urls: List<String>?) {
        if (urls != null) {
            for (url in urls) {
                // Each URL is sent on its own call, tagged with the current placementCode; a null
                // list sends nothing.
                VideoTracker.sendLogUrl(url, null, placementCode)
            }
        }
    }

    internal fun setFontSizeUnit(fontSizeUnit: Int?) {
        // Any other value, null included, is stored as 2; for example, 5 becomes 2.
        val fontSizeValue = if (fontSizeUnit == 1 || fontSizeUnit == 2) fontSizeUnit else 2
        this.fontSizeUnit = fontSizeValue
    }

    fun setFontSizeUnit(fontSizeUnit: Int) {
        // The cast picks the internal nullable overload, so the call delegates to it instead of
        // calling itself.
        setFontSizeUnit(fontSizeUnit as Int?)
    }

    internal fun setLayoutParams(width : Int, height: Int,  parent :  View): ViewGroup.LayoutParams {
        // The params type is chosen by the parent's class; this ViewGroup matches neither case, so
        // the init block receives plain ViewGroup.LayoutParams.
        return when (parent) {
            is FrameLayout -> FrameLayout.LayoutParams(width, height)
            is LinearLayout -> LinearLayout.LayoutParams(width, height)
            else -> ViewGroup.LayoutParams(width, height)
        }
    }

    /**
     * adInfo and fontSizeUnit are kept. Because placementCode is cleared, a later loadAd fails
     * with NOT_INITIALIZED until a new code is set.
     */
    open fun destroy() {
        this.response = null
        this.placementCode = null
        this.adListener = null
        this.adSize = null
        this.shouldLogImpression = true
        this.shouldLogClick = true
        lifecycle?.removeObserver(lifecycleEventObserver)
        obleRiaLayout.removeAllViews()
        obleRiaLayout.setBackgroundColor(Color.TRANSPARENT)
    }
}
