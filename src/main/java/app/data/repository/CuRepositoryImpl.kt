/*
 * Exposes a bar's discount groups as a cold flow, mapping each response item to its domain form
 * inside toResultWrapper, then applying retryAndCatch.
 */
package app.data.repository

import app.api.CuDiscountApi
import app.api2.CuDiscountGroupApi
import app.util.retryAndCatch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import shaker.bar.com.data.model.response.cu.DiscountGroupRes
import shaker.bar.com.data.network.toResultWrapper

class CuRepositoryImpl(
    private val cuService: CuDiscountApi
) : CuDiscountGroupApi {

    /**
     * The return type is inferred from retryAndCatch, so changing that helper changes what this
     * override declares against CuDiscountGroupApi.
     */
    override suspend fun getCuDiscountGroups(barId: Int) = flow {
        emit(cuService.getCuDiscountGroups(barId))
    }.map { response ->
        response.toResultWrapper { list: List<DiscountGroupRes> -> list.map { it.mapToDomain() } }
    }.retryAndCatch()
}
