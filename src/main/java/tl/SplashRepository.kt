/*
 * Declares one suspend call that delivers the splash NestAd as a Flow of Resource.
 */
package tl

import kotlinx.coroutines.flow.Flow
import model.NestAd
import qk.Resource

interface SplashRepository {
    suspend fun fetchSplash(): Flow<Resource<NestAd>>
}
