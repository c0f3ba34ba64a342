/*
 * Builds a flow that parses an "a=b&c=d" query string into parameters, separates include_sold_out
 * into its own integer argument, and emits the result of one getItemsCount call.
 */
package app.data.repository

import app.api.ItemApi
import kotlinx.coroutines.flow.flow

class ItemCountFetcher(
    private val query : String,
    private val itemService: ItemApi,
    private val filter1: Int?,
    private val filter2 :Int?,
    private val filter3 :Int?,
    private val filter4 :Int?,
) {
    fun fetch() = flow {
        var isStock = 0
        val params : Map<String,String> = try {
            query.split("&").map {
                it.split("=")
            }.filter {
                // Pieces without exactly one '=' are dropped, such as "a" or "a=b=c", and a
                // repeated key keeps its last value.
                it.size==2
            }.associate {
                it[0] to it[1]
            }
        }catch (e:Exception){
            emptyMap()
        }
        params as HashMap<String,String>
        // include_sold_out is passed as its own argument, not among the query params
        if(params["include_sold_out"]!=null){
            params.remove("include_sold_out")?.let {
                // For "brand=3&include_sold_out=1", params becomes {brand=3} and isStock becomes
                // 1; a non-numeric value makes toInt throw inside the flow.
                isStock = it.toInt()
            }
        }
        emit(itemService.getItemsCount(filter1,filter2,filter3,filter4,params,isStock))
    }
}
