/*
 * A single getItems request is emitted when the flow is collected, built from the paging, sort and
 * six optional filter arguments, the parameters parsed from the query, and an include_sold_out
 * flag that defaults to 0.
 */
package app.data.repository

import app.api.ItemApi
import kotlinx.coroutines.flow.flow

/**
 * Responsible for fetching items after parsing the given string
 * */

class ItemsFetcher(
    private val query : String,
    private val itemService: ItemApi,
    private val offset : Int,
    private val limit : Int,
    private val sort : String,
    private val filter1: Int?,
    private val filter2 :Int?,
    private val filter3 :Int?,
    private val filter4 :Int?,
    private val filter5 : Int?,
    private val filter6 :Int?
){
    fun fetch() = flow {
        var isStock = 0
        val params : Map<String,String> = try {
            // A pair such as "color=red" is kept, while "color" or "a=b=c" is discarded, and
            // duplicate keys keep the last value.
            query.split("&").map {
                it.split("=")
            }.filter {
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
                isStock = it.toInt()
            }
        }
        // For example, "size=M&include_sold_out=1" sends params {size=M} with isStock 1, because
        // include_sold_out is taken out before the call.
        emit(itemService.getItems(offset,limit,sort,filter1,filter2,filter3,filter4,filter5,filter6,params,isStock))
    }
}
