/*
 * Fetches the splash response from SplashApi as a one-shot flow and turns it into a UiState of
 * NestAd for callers of getSplash.
 */
package app.data.repository

import app.api.SplashApi
import model.NestAd
import app.api2.SplashApi as SplashRepository
import app.ui.state.UiState
import app.util.retryAndCatch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import shaker.bar.com.data.model.response.splash.SplashRes
import shaker.bar.com.data.network.toResultWrapper

class SplashRepositoryImpl(private val splashApiService: SplashApi) : SplashRepository {

    override suspend fun getSplash(): Flow<UiState<NestAd>> {
        // The request runs only when the returned flow is collected, and runs again on each new
        // collection.
        val flow = flow { emit(splashApiService.getSplash()) }

        val mapper: (SplashRes) -> NestAd = { splashRes -> splashRes.mapToDomain() }

        return flow
            .map { it.toResultWrapper(mapper) }
            .retryAndCatch()
    }
}
