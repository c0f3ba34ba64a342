/*
 * Loads a list of banners for one placement, chosen by the assisted `pageType`, and sends banner
 * view and click events. Loading starts in `init` and may be repeated through `fetchBanners`. The
 * HOME placement loads through `getBannerUseCase`; every other placement loads through
 * `bannerRepository`. Both load paths update the same `progress` and `banners` flows. The view and
 * click methods find the banner by its index in the current `banners` value, so they act only on
 * banners that have already loaded.
 */
package shaker.bar.com.presentation.view.banner

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.BannerApi
import app.data.error.BannerPlacement
import app.domain.model.BaseViewModel
import app.domain.splash.ObleRiaLoader
import app.promo.Banner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class BannerListViewModel @dagger.assisted.AssistedInject constructor(
    private val bannerRepository: BannerApi,
    private val trackEventUseCase: TrackEventUseCase,
    private val getBannerUseCase: ObleRiaLoader,
    @dagger.assisted.Assisted private val pageType: Int,
) : BaseViewModel() {
    /**
     * Stays empty until the first successful load. A failed load leaves the previous list in
     * place.
     */
    private val mutableBanners = MutableStateFlow<List<Banner>>(emptyList())
    val banners: StateFlow<List<Banner>> = mutableBanners.asStateFlow()

    /**
     * Set to true on a successful load and never set back to false in the shown code.
     */
    var isInitialLoading = false

    /**
     * Starts as true so the UI shows progress before the first `onStart` runs.
     */
    private val mutableProgress = MutableStateFlow(true)
    val progress: StateFlow<Boolean> = mutableProgress.asStateFlow()

    init {
        fetchBanners()
    }

    /**
     * Each call starts a new coroutine, so calls that overlap all load at once and each one emits
     * its own results.
     */
    fun fetchBanners() {
        viewModelScope.launch {
            if (pageType == BannerPlacement.HOME.value) loadHomeBanners() else loadBanners()
        }
    }

    fun sendBannerViewEvent(position: Int) {
        if (pageType == BannerPlacement.HOME.value) {
            // `getOrNull` turns an out-of-range position, such as 5 in a list of three, into a
            // silent no-op.
            val currentBanner = banners.value.getOrNull(position)
            currentBanner?.let {
                trackEventUseCase.bannerViewEvent(
                    bannerId = it.id,
                    bannerName = it.name,
                    bannerType = getPageType(),
                    isObleRia = it.obleRiaBundle != null,
                )
                // Only banners that carry an `obleRiaBundle` record an impression on their
                // `customAd`.
                it.obleRiaBundle?.customAd?.recordImpression()
            }
        }
    }

    fun sendBannerClickEvent(position: Int) {
        if (pageType == BannerPlacement.HOME.value) {
            val currentBanner = banners.value.getOrNull(position)
            currentBanner?.let {
                trackEventUseCase.bannerClickEvent(
                    bannerId = it.id,
                    bannerName = it.name,
                    bannerType = getPageType(),
                    isObleRia = it.obleRiaBundle != null,
                )
                // The click is passed to the ad together with the bundle's `imageMediaSpecId`.
                it.obleRiaBundle?.let { bundle -> bundle.customAd.performClick(bundle.imageMediaSpecId) }
            }
        }
    }

    private suspend fun loadBanners() {
        // Flows are cold, so nothing runs until the closing `collect()`.
        bannerRepository.fetchBanners(pageType)
            .onStart { mutableProgress.emit(true) }
            .success {
                isInitialLoading = true
                mutableProgress.emit(false)
                mutableBanners.emit(it)
            }
            .failure {
                mutableProgress.emit(false)
            }
            .collect()
    }

    private suspend fun loadHomeBanners() {
        getBannerUseCase.invoke(BannerPlacement.HOME)
            .onStart { mutableProgress.emit(true) }
            .success {
                isInitialLoading = true
                mutableProgress.emit(false)
                mutableBanners.emit(it)
            }
            .failure {
                mutableProgress.emit(false)
            }
            .collect()
    }

    /**
     * Both callers first check for HOME, so in the shown code only the HOME label is ever
     * returned. Any value that matches no placement gives an empty string.
     */
    private fun getPageType(): String =
        when (pageType) {
            BannerPlacement.HOME.value -> "홈 전체보기"
            BannerPlacement.PARTNER.value -> "파트너 메인 전체보기"
            BannerPlacement.STORE.value -> "스토어 메인 전체보기"
            BannerPlacement.SHIPMENT.value -> "택배 메인 전체보기"
            BannerPlacement.GLOBAL_SHIPMENT.value -> "해외직구 메인 전체보기"
            BannerPlacement.TELVATRO.value -> "신라면세점 메인 전체보기"
            BannerPlacement.CU_BAR.value -> "CU 예약 메인 전체보기"
            else -> ""
        }

    @dagger.assisted.AssistedFactory
    interface AssistFactory {
        fun create(pageType: Int): BannerListViewModel
    }

    /**
     * Binds `pageType` so that `ViewModelProvider` can build the view model through the assisted
     * factory.
     */
    class Factory(
        private val assistFactory: AssistFactory,
        private val pageType: Int,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Rejects any requested class that `BannerListViewModel` cannot be assigned to.
            if (!modelClass.isAssignableFrom(BannerListViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            @Suppress("UNCHECKED_CAST")
            return assistFactory.create(pageType = pageType) as T
        }
    }
}
