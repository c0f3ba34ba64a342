/*
 * Turns a flow of paged wish API responses into a flow of results holding domain pages, one output
 * per upstream response. During collection, ApiResultEmitter receives each response, hands it to
 * toResultWrapper with WishPageMapper and emits the result downstream.
 */
package app.account

import app.ui.state.Page
import app.wish.Wish
import app.ui.state.ResultWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.wish.WishRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

class ApiResultFlow(
    private val flow: Flow<ApiResponse<BasePageRes<WishRes>>>
) : Flow<ResultWrapper<Page<Wish>>> {

    override suspend fun collect(collector: FlowCollector<ResultWrapper<Page<Wish>>>) {
        flow.collect(
            ApiResultEmitter(collector)
        )
    }

    class ApiResultEmitter(
        private val collector: FlowCollector<ResultWrapper<Page<Wish>>>
    ) : FlowCollector<ApiResponse<BasePageRes<WishRes>>> {
        override suspend fun emit(value: ApiResponse<BasePageRes<WishRes>>) {

            // WishPageMapper is the function that turns the page body into Page<Wish>.
            val retVal = value.toResultWrapper(WishPageMapper)
            collector.emit(
                retVal
            )
        }

    }
}
