/*
 * Requests splash data from SplashApiService when the flow is collected, on Dispatchers.IO, and
 * emits it once, wrapped by toResultWrapper after mapToDomain converts it.
 */
package shaker.bar.com.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import qk.toResultWrapper
import api.SplashApiService
import tl.SplashRepository

class SplashRepositoryImpl(
    private val splashApiService: SplashApiService,
) : SplashRepository {

    override suspend fun fetchSplash() = flow {
        val res = splashApiService.fetchSplash()
        emit(res.toResultWrapper{it.mapToDomain()})
    }.flowOn(Dispatchers.IO)
}
