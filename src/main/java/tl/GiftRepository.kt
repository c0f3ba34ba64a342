/*
 * Reads the GiftInfo that getGiftShippingInfoRequired returns, as a Flow of Resource.
 */
package tl

import gift.GiftInfo
import kotlinx.coroutines.flow.Flow
import qk.Resource

interface GiftRepository {
    suspend fun getGiftShippingInfoRequired(): Flow<Resource<GiftInfo>>
}
