/*
 * Loads native ads for one placement and hands each returned creative to the listener registered
 * for its creative spec code. The Builder collects spec ids, per-spec loaded listeners, optional
 * event callbacks and ad options, and build() passes those collections into the loader. loadAd
 * runs a flow on the IO dispatcher that fetches through AdFetcher and sets the loading flag on the
 * main dispatcher when it starts. The resulting state, or any thrown error, is then handled on the
 * main dispatcher. On success, image resources are downloaded in parallel unless the options ask
 * for URLs. Each creative is then wrapped in a NativeAdPresenter, and the general listener is told
 * the load finished.
 */
package app.ads

import ads.render.NativeAdPresenter
import ads.render.VideoMediaContent
import android.content.Context
import app.domain.ads.CustomAd
import app.domain.ads.CustomAd.AdLoadedListener
import app.domain.ads.CustomAd.NativeAdEvents
import com.obleria.sdk.model.error.ObleRiaAdError
import com.obleria.sdk.model.response.ImageResource
import com.obleria.sdk.model.response.NestAdResponseState
import com.obleria.sdk.model.response.NestAdResponseState.WithCreatives
import com.obleria.sdk.model.response.ObleRiaResponse
import app.ads.cache.AdFetcher
import app.ads.cache.AppDispatchers
import app.ads.cache.ImageLoader
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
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
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class AdLoader private constructor(
  internal val context: Context,
  internal val placementCode: String,
  private val creativeSpecIds: MutableList<String>,
  internal val adListener: AdListener?,
  private val adLoadedListeners: MutableMap<String, CustomAd.AdLoadedListener>,
  private val customAdOptions: MutableMap<String, CustomAd.NativeAdEvents>,
  private val nativeAdOptions: NativeAdOptions,
) {
  /**
   * loadAd reads this value as the number of ads to request; loadAds replaces the whole
   * AtomicInteger rather than updating it.
   */
  internal var remainingAdCount = AtomicInteger(1)
  /**
   * Seeded with false so that isLoading() finds a Boolean under IS_LOADING before any load has
   * run.
   */
  internal val loadingState: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap<String, Boolean>().also { it[IS_LOADING] = false }

  companion object {
    const val IS_LOADING = "isLoading"
  }
  private fun notifyCreatives(creatives: WithCreatives) {
    creatives.result.creatives?.forEach { creative ->
      val creativeSpecCode = creative.creativeSpecCode!!
      // Creatives whose spec code has no registered listener are skipped without any callback.
      adLoadedListeners[creativeSpecCode]?.onCustomAdLoaded(
        NativeAdPresenter(
          context,
          events = customAdOptions[creativeSpecCode],
          adListener,
          creative,
          mediaContentResponse = creative.vastModelResponse?.apply {
            obleRiaVideoOptions = nativeAdOptions.getObleRiaVideoOptions()
            actionLog = creatives.actionLog
          },
          mediaContent = creative.vastModelResponse?.let { VideoMediaContent(vastModelResponse = it, creative.sendDuplicateVideoPlaybackStatusLog) },
          creativeSpecCode,
        ),
      )
    }
  }

  private suspend fun processSuccess(creatives: WithCreatives) {
    // Images are fetched before notifyCreatives, so listeners receive resources whose drawables
    // are already set.
    if (!nativeAdOptions.shouldReturnUrlsForImageAssets()) {
      // download and copy response image resources
      loadImagesFromResponse(creatives.result)
    }
    notifyCreatives(creatives)
    adListener?.onAdLoaded()
  }

  /**
   * InsufficientAds still delivers whatever creatives arrived and then reports a failure. Any
   * other state is ignored and leaves the loading flag unchanged.
   */
  private suspend fun handleResponseState(state: NestAdResponseState) {
    when (state) {
      is NestAdResponseState.Error -> {
        adListener?.onAdFailedToLoad(state.error)
        loadingState[IS_LOADING] = false
      }
      is NestAdResponseState.Success -> {
        processSuccess(state)
        loadingState[IS_LOADING] = false
      }
      is NestAdResponseState.InsufficientAds -> {
        processSuccess(state)
        adListener?.onAdFailedToLoad(ObleRiaAdError(code = ErrorCode.INSUFFICIENT_ADS.code, message = ErrorCode.INSUFFICIENT_ADS.message))
        loadingState[IS_LOADING] = false
      }
      else -> {}
    }
  }
  private suspend fun handleError(e: Throwable) {
    // A NestAdsException keeps its own error code. Any other throwable maps to UNKNOWN, using its
    // message when present.
    var error = ObleRiaAdError(ErrorCode.UNKNOWN.code, message = e.message ?: ErrorCode.UNKNOWN.message)
    if (e is NestAdsException) {
      error = ObleRiaAdError(e.errorCode, e.message)
    }
    withContext(AppDispatchers.mainDisPatcher) {
      loadingState[IS_LOADING] = false
      adListener?.onAdFailedToLoad(error)
    }
    // The exception reaches the global handler only after the listener has been told, and only if
    // a handler is set.
    ObleRia.globalExceptionHandler?.caughtException(e as Exception)
  }

  fun isLoading(): Boolean {
    return loadingState.get(IS_LOADING) as Boolean
  }

  fun loadAd(obleRiaAdRequest: AdRequest) {
    // Without initialization, the failure is reported on the calling thread, no flow starts, and
    // the loading flag is not touched.
    if (!ObleRia.isInitialized) {
      adListener?.onAdFailedToLoad(ObleRiaAdError(code = ErrorCode.NOT_INITIALIZED.code, message = ErrorCode.NOT_INITIALIZED.message))
      return
    }
    AppDispatchers.coroutineScope.launch(AppDispatchers.ioDisPatcher) {
      // The flow emits exactly one state, which is the single fetch result.
      flow {
        emit(
          AdFetcher.getDataInfoTask(
            context = context,
            placementCode = placementCode,
            adDeliveryCodeList = creativeSpecIds,
            adRequest = obleRiaAdRequest,
            adCount = remainingAdCount.get(),
          ),
        )
      }
        .flowOn(AppDispatchers.ioDisPatcher)
        .onStart {
          withContext(AppDispatchers.mainDisPatcher) {
            loadingState[IS_LOADING] = true
          }
        }
        .catch { e -> handleError(e) }
        .onEach { state ->
          try {
            withContext(AppDispatchers.mainDisPatcher) {
              handleResponseState(state)
            }
          } catch (e: Exception) {
            handleError(e)
          }
        }
        .launchIn(this)
    }
  }

  fun loadAds(obleRiaAdRequest: AdRequest, count: Int) {
    // Counts below 1 are clamped: loadAds(req, 0) requests one ad, while loadAds(req, 3) requests
    // three.
    remainingAdCount = if (count < 1) AtomicInteger(1) else AtomicInteger(count)
    loadAd(obleRiaAdRequest)
  }

  internal suspend fun loadImagesFromResponse(response: ObleRiaResponse) {
    response.creatives?.let { ads ->
      val resources = mutableListOf<ImageResource>()
      ads.forEach { ad ->
        resources.addAll(ad.imageResources)
      }

      // One async task is started per image, and all of them are awaited. A null drawable leaves
      // that resource's drawable unset.
      resources.map {
        AppDispatchers.coroutineScope.async(AppDispatchers.ioDisPatcher) {
          val drawable = ImageLoader.loadDrawableFromUrl(context, it.resourceUrl)
          drawable?.let { image ->
            it.drawable = image
          }
        }
      }.awaitAll()
    }
  }

  class Builder(private val context: Context, private val placementCode: String) {

    private var adListener: AdListener? = null
    private val creativeSpecIds: MutableList<String> = mutableListOf()
    private var customAdOptions = mutableMapOf<String, NativeAdEvents>()
    private var adLoadedListeners = mutableMapOf<String, AdLoadedListener>()
    private var nativeAdOptions: NativeAdOptions = NativeAdOptions.Builder().build()

    /**
     * Registers a listener for ads of the given creative spec, with optional event callbacks.
     */
    fun forNativeCustomAd(
      creativeSpecId: String,
      adLoadedListener: AdLoadedListener,
      nativeAdEvents: NativeAdEvents? = null,
    ): Builder {
      // Registering the same id twice adds it to the list twice, while the maps keep only the
      // latest listener and events.
      this.creativeSpecIds.add(creativeSpecId)
      this.adLoadedListeners[creativeSpecId] = adLoadedListener
      nativeAdEvents?.let {
        customAdOptions[creativeSpecId] = it
      }
      return this
    }

    fun withAdListener(listener: AdListener): Builder {
      this.adListener = listener
      return this
    }

    /**
     * set Ad Options
     * @param adOptions as [NativeAdOptions]
     */
    fun withNativeAdOptions(adOptions: NativeAdOptions): Builder {
      this.nativeAdOptions = adOptions
      return this
    }

    /**
     * The builder's own mutable collections are handed over, so later builder calls also change
     * what this loader sees.
     */
    fun build(): AdLoader {
      return AdLoader(
        context,
        placementCode,
        creativeSpecIds,
        adListener,
        adLoadedListeners,
        customAdOptions,
        nativeAdOptions,
      )
    }
  }
}
