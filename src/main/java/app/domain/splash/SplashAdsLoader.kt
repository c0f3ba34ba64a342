package app.domain.splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import model.NestAd
import app.api2.SplashApi
import app.ui.state.UiState
import app.util.onSuccess

class SplashAdsLoader(
    private val splashRepository: SplashApi,
    private val getObleRiaUseCase: PlacementAdsLoader,
) {
    operator fun invoke(): Flow<UiState<NestAd>> = flow {
        coroutineScope {
            val adsList = mutableListOf<NestAd>()
            // Load the splash ad first, then the nest ads, waiting for each
            loadSplashAdsAsync(this, adsList).await()
            // Awaiting the splash load first keeps the two writes to the shared list from
            // overlapping.
            fetchAdsAsync(this, adsList).await()
            // Select ad and emit UI state
            emit(selectAd(adsList))
        }
    }

    /**
     * Fetches the splash ad from the repository and appends it to [c] on success.
     */
    private fun loadSplashAdsAsync(
        scope: CoroutineScope,
        c: MutableList<NestAd>,
    ) = scope.async {
        // Await getSplash and append
        (splashRepository.getSplash()).onSuccess { data ->
            c.add(data)
        }.collect()
    }

    /**
     * Fetches nest ads and appends the first one to [c] if present.
     */
    private fun fetchAdsAsync(
        scope: CoroutineScope,
        c: MutableList<NestAd>,
    ) = scope.async {
        // Append the first nest ad, keeping its bundle
        getObleRiaUseCase(0).onSuccess { list ->
            list.getOrNull(0)?.let { item ->
                c.add(NestAd(item.adId, item.adName, item.mediaType, item.image, item.duration).apply{
                        // The bundle marks this entry as a nest ad, which selectAd ranks below any
                        // ad without one.
                        obleRiaBundle=item
                    })
            }
        }.collect()
    }

    /**
     * Picks the first ad with a valid id and no nest bundle, else the first ad with a valid id,
     * or returns an error state.
     */
    private fun selectAd(list: List<NestAd>): UiState<NestAd> {
        // An id of -1 is never chosen. A splash ad with id 5 beats a nest ad with id 7; a splash
        // ad with id -1 falls back to the nest ad.
        val selected = list.firstOrNull{ (it.id != -1 &&
                it.obleRiaBundle == null) } ?: list.firstOrNull { it.id != -1 }
        // An empty list, or one where every id is -1, still emits an error state.
        return selected?.let { UiState.SuccessState(it) }
            ?: UiState.ErrorState(400, 0, "No ad found")
    }
}
