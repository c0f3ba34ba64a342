/*
 * Wraps a flow of phone-change API responses so that collectors receive ChangePhone results
 * instead. Each upstream value is converted by toResultWrapper using ChangePhoneMapper and emitted
 * in order, inside the collecting coroutine.
 */
package app.account

import account.dto.ChangePhone
import app.ui.state.ResultWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.account.ChangePhoneRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

class ChangePhoneFlow(
    private val flow: Flow<ApiResponse<ChangePhoneRes>>
) : Flow<ResultWrapper<ChangePhone>> {

    override suspend fun collect(collector: FlowCollector<ResultWrapper<ChangePhone>>) {
        // A new emitter is built for every collection, so nothing is shared between collectors.
        flow.collect(ChangePhoneResultEmitter(collector))
    }

    class ChangePhoneResultEmitter(
        private val collector: FlowCollector<ResultWrapper<ChangePhone>>
    ) : FlowCollector<ApiResponse<ChangePhoneRes>> {
        override suspend fun emit(value: ApiResponse<ChangePhoneRes>) {
            collector.emit(value.toResultWrapper(ChangePhoneMapper))
        }
    }
}
