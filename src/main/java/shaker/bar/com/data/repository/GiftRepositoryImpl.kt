/*
 * Wraps the gift shipping-info call in a cold flow that makes the service call on the IO
 * dispatcher each time it is collected and emits one Resource of the mapped GiftInfo.
 */
package shaker.bar.com.data.repository

import gift.GiftInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import api.GiftService
import qk.Resource
import qk.toResultWrapper
import tl.GiftRepository

class GiftRepositoryImpl(
    private val giftService: GiftService
) : GiftRepository {

    override suspend fun getGiftShippingInfoRequired(): Flow<Resource<GiftInfo>> = flow {
        val response = giftService.getGiftShippingInfoRequired()
        emit(response.toResultWrapper { dto -> dto.mapToDomain() })
    }.flowOn(Dispatchers.IO)

}
