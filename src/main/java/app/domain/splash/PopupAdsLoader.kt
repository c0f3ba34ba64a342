/*
 * Loads popup candidates for a splash placement and emits one chosen popup as a UI state. invoke
 * starts concurrent loads that each append into one shared list: a repository popup and the first
 * nest ad for POPUP, or only the nest ad for POPUP_EXIT. Once every load has finished, pickAd
 * ranks what was collected and emits it.
 */
package app.domain.splash

import ads.ObleRiaBundle
import app.api2.PopupApi
import app.data.error.PlacementType
import app.promo.Popup
import app.ui.state.UiState
import app.util.onSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class PopupAdsLoader(
    private val popupRepository: PopupApi,
    private val getObleRiaUseCase: PlacementAdsLoader
) {
    private fun CoroutineScope.loadAdsAsync(
        popupAds: MutableList<Popup>,
        placementType: PlacementType
    ): Deferred<Unit> = async {
        // Numeric placement id expected by the nest ads use case
        val placementId = when (placementType) {
            // invoke only calls this for POPUP and POPUP_EXIT, so the -1 branch is not reached
            // from there.
            PlacementType.POPUP -> 1
            PlacementType.POPUP_EXIT -> 6
            else -> -1
        }
        // Only the first bundle of a successful result becomes a popup, and an empty list adds
        // nothing; collect() consumes the flow so the onSuccess callback runs.
        getObleRiaUseCase
            .invoke(placementId)
            .onSuccess { ads: List<ObleRiaBundle> ->
                ads.getOrNull(0)?.let { obleRiaBundle ->
                    val popup = Popup(
                        obleRiaBundle.adId,
                        obleRiaBundle.adName,
                        obleRiaBundle.image,
                        obleRiaBundle.image,
                        obleRiaBundle.ctaButtonText
                    )
                    // Attaching the bundle marks this popup as ad-backed, which pickAd uses to
                    // rank it below a repository popup.
                    popup.obleRiaBundle = obleRiaBundle
                    popupAds.add(popup)
                }
            }.collect()
    }

    private fun CoroutineScope.loadPopupAsync(
        popupAds: MutableList<Popup>
    ): Deferred<Unit> = async {
        popupRepository
            .getPopup()
            .onSuccess { popup -> popupAds.add(popup) }
            .collect()
    }

    // Prefers a valid popup that is not backed by a nest ad, then any valid one
    private fun pickAd(popupAds: List<Popup>): UiState<Popup> {
        // With [ad popup id 5, repository popup id 3], the repository popup with id 3 wins; with
        // only the ad popup, it is used.
        val popup = popupAds.firstOrNull { it.id != -1 && it.obleRiaBundle == null }
            ?: popupAds.firstOrNull { it.id != -1 }
        return if (popup != null) {
            UiState.SuccessState(popup)
        } else {
            // Reached on an empty list, when every id is -1, or for any other placement type.
            UiState.ErrorState(400, 0, "No ad found")
        }
    }

    operator fun invoke(placementType: PlacementType): Flow<UiState<Popup>> = flow {
        coroutineScope {
            val popupAds = mutableListOf<Popup>()
            // List order depends on which load finishes first, so pickAd ranks by kind rather than
            // position.
            if (placementType == PlacementType.POPUP)
                awaitAll(
                    loadPopupAsync(popupAds),
                    loadAdsAsync(popupAds, placementType)
                )
            if (placementType == PlacementType.POPUP_EXIT)
                awaitAll(loadAdsAsync(popupAds, placementType))
            // Each collection emits exactly one state, after all loads have completed.
            emit(pickAd(popupAds))
        }
    }
}
