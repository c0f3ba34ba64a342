/*
 * Backs the splash screen by loading the app version and the splash ad in viewModelScope and
 * exposing each result as a flow for the screen to collect. fetchSplash caches the loaded ad's id,
 * name, media type and bundled custom ad. sendSplashPlayCompleteEvent later reports those cached
 * values. A separate shared flow signals when the bundled ad ends.
 */
package shaker.bar.com.presentation.view.splash

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import app.domain.ads.CustomAd
import analytics.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import model.NestAd
import app.api2.AppConfigApi
import app.api2.UserApi
import app.domain.splash.SplashAdsLoader
import app.version.AppVersion

@HiltViewModel
class SplashViewModel @Inject constructor(
  private val accountRepository: UserApi,
  private val etcRepository: AppConfigApi,
  private val trackEventUseCase: TrackEventUseCase,
  private val getSplashUseCase: SplashAdsLoader,
) : BaseViewModel() {

	/**
	 * No replay, so a version emitted while nothing is collecting is dropped; collect before
	 * calling fetchAppVersion.
	 */
	private val _appVersion = MutableSharedFlow<AppVersion>()
  val appVersion = _appVersion.asSharedFlow()

  /**
   * Starts as Loading so collectors see a loading state until fetchSplash finishes.
   */
  private val splashState = MutableStateFlow<Resource<NestAd>>(Resource.Loading)
  val splash = splashState.asStateFlow()

	private val _obleRiaFragmentExit = MutableSharedFlow<Boolean>()
	val obleRiaFragmentExit = _obleRiaFragmentExit.asSharedFlow()
	fun endObleRiaAdvertisement() {
		viewModelScope.launch {
			_obleRiaFragmentExit.emit(true)
		}
	}

  /**
   * Keeps -1 and empty strings until fetchSplash succeeds; a play-complete event sent earlier
   * reports these values.
   */
  private var splashId: Int = -1
  private var splashName: String = ""
  private var mediaTypeValue: String = ""

  var obleRiaCustomAd: CustomAd? = null
  var isObleRiaVideoType: Boolean = false

  fun fetchAppVersion() {
    viewModelScope.launch {
      etcRepository.fetchAppVersion()
        .success {
          _appVersion.emit(it)
        }
        .failure()
        .collect()
    }
  }

  fun fetchSplash() {
    viewModelScope.launch {
      getSplashUseCase.invoke()
        .success { splash ->
          splashId = splash.id
          splashName = splash.name
          mediaTypeValue = splash.mediaTypeValue
	        obleRiaCustomAd = splash.obleRiaBundle?.customAd
	        // True only when a bundle exists and mediaType equals 0; a bundle with any other
	        // mediaType gives false.
	        isObleRiaVideoType = splash.obleRiaBundle != null && splash.mediaType == 0
          // Fields are set before this emit, so a collector reacting to Success already sees them
          // updated.
          splashState.emit(Resource.Success(splash))
        }
        .failure {
          // On failure the splash state falls back to idle
          splashState.emit(Resource.Idle)
        }
        .collect()
    }
  }

  suspend fun isValidated() = accountRepository.isValidated()

  fun sendSplashPlayCompleteEvent() {
    trackEventUseCase.splashPlayCompleteEvent(
      splashId, mediaTypeValue, splashName, obleRiaCustomAd != null,
    )

	  // Runs only when the bundle supplied a custom ad, and again on every call.
	  obleRiaCustomAd?.recordImpression()
  }

  fun sendSplashViewEvent() {
    trackEventUseCase.splashViewEvent()
  }
}
