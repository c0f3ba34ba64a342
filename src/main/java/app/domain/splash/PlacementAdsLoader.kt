/*
 * Loads native custom ads for every placement of the requested type and emits them together as one
 * success state. invoke fetches the placements, then starts one concurrent load per placement
 * inside the onSuccess block. Each load registers a handler for every creative spec and suspends
 * until its listener reports a load or a failure. All loads append to one shared list under a
 * lock, and the list is copied and emitted once every load has finished.
 */
package app.domain.splash

import ads.ObleRiaBundle
import ads.ObleRiaPlacement
import app.ads.AdListener
import app.ads.AdLoader
import app.ads.AdRequest
import app.api2.ObleRiaApi
import app.domain.ads.CustomAd
import app.ui.state.UiState
import app.util.onSuccess
import com.obleria.sdk.model.error.ObleRiaAdError
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import shaker.bar.com.App
import timber.log.Timber

class PlacementAdsLoader(
    private val obleRiaRepository: ObleRiaApi
) {
    /**
     * Only a SuccessState is emitted from this flow body, from inside the onSuccess block.
     */
    operator fun invoke(placementType: Int): Flow<UiState<List<ObleRiaBundle>>> = flow {
        val ads = mutableListOf<ObleRiaBundle>()
        val placements = obleRiaRepository.getObleRiaPlacements(placementType)
        placements.onSuccess { placements ->
            coroutineScope {
                placements.map { placement ->
                    async {
                        loadAdsForPlacement(
                            placement.placementCode, placement.priority, placement.creativeSpecs,
                            ads
                        )
                    }
                }.awaitAll()
            }
            // Copies under the same lock addLoadedAd uses. The order follows load completion, not
            // priority, so bundles with priorities 2 and 1 may appear in either order.
            emit(UiState.SuccessState(synchronized(ads) { ads.toList() }))
        }.collect()
    }

    // Completes once the loader reports either a loaded ad or a load failure.
    private suspend fun loadAdsForPlacement(
        placementCode: String, priority: Int,
        creativeSpecs: List<ObleRiaPlacement.CreativeSpec>,
        advertisements: MutableList<ObleRiaBundle>
    ) {
        // Either listener callback may complete this. The isActive checks make a second completion
        // a no-op.
        val deferred = CompletableDeferred<Unit>()
        val adLoaderBuilder = AdLoader.Builder(
            App.Companion.globalApplicationContext, placementCode
        )
        // Registers one handler per creative spec. Every ad delivered is tagged with this
        // placement's priority and that spec's media specs.
        for (creativeSpec in creativeSpecs) {
            adLoaderBuilder.forNativeCustomAd(creativeSpec.id, { obleRiaCustomAd ->
                addLoadedAd(advertisements, priority, creativeSpec, obleRiaCustomAd)
            })
        }
        adLoaderBuilder.withAdListener(object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                Timber.Forest.tag("ObleRia").d("onAdLoaded")
                if (deferred.isActive) {
                    deferred.complete(Unit)
                }
            }

            override fun onAdFailedToLoad(error: ObleRiaAdError) {
                super.onAdFailedToLoad(error)
                Timber.Forest.tag("ObleRia").e(error.message)
                if (deferred.isActive) {
                    deferred.complete(Unit)
                }
            }

            override fun onAdImpression() {
                super.onAdImpression()
                Timber.Forest.tag("ObleRia").d("onAdImpression")
            }

            override fun onAdClicked() {
                super.onAdClicked()
                Timber.Forest.tag("ObleRia").d("onAdClicked")
            }
        })
        val adRequest = AdRequest.Builder()
        // Sets a 3000 ms HTTP timeout on the request.
        adRequest.setHttpTimeoutMillis(3000)
        adLoaderBuilder.build().loadAds(adRequest.build(), 100)
        // Resumes on failure as well as on success, so a failed placement adds nothing but still
        // lets the overall load complete.
        deferred.await()
    }

    private fun addLoadedAd(
        advertisements: MutableList<ObleRiaBundle>, priority: Int,
        creativeSpec: ObleRiaPlacement.CreativeSpec, obleRiaCustomAd: CustomAd
    ) {
        Timber.Forest.tag("ObleRia").e("Ad loaded: ${obleRiaCustomAd.creativeSpecId}")
        // Several placement loads run concurrently and share this list, so every append and the
        // final copy go through this lock.
        synchronized(advertisements) {
            advertisements.add(ObleRiaBundle(priority, obleRiaCustomAd, creativeSpec.mediaSpecs))
        }
    }

    /**
     * Named Int placement types. The shown code never reads them itself.
     */
    companion object {
        const val SPLASH = 0
        const val POPUP = 1
        const val HOME_TOP = 2
        const val HOME_MIDDLE = 3
        const val POPUP_EXIT = 6
    }
}
