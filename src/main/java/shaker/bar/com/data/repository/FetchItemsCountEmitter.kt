/*
 * Turns a query string into request parameters and emits the item count as a Resource. The query
 * is split into a key-value map, include_sold_out is removed from it and passed as a separate Int,
 * and the remaining pairs go to itemService.fetchItemsCount along with the four filters.
 * toResultWrapper then maps the response to ItemCount through mapToDomain.
 */
package shaker.bar.com.data.repository

import app.ui.state.CountData as ItemCount
import qk.Resource
import qk.toResultWrapper
import kotlinx.coroutines.flow.FlowCollector

@Suppress("unused")
internal suspend fun FlowCollector<Resource<ItemCount>>.emitItemsCount(
    query: String,
    repository: ProductRepositoryImpl,
    firstFilter: Int?,
    secondFilter: Int?,
    thirdFilter: Int?,
    fourthFilter: Int?
) {

    // Parse "key=value&key=value" pairs, skipping malformed entries
    val urlParameters = try {
        // Pieces without exactly one "=" are dropped, and a repeated key keeps its last value, so
        // "a=1&b&c=2=3&a=4" gives {a=4}.
        query.split("&").map { it.split("=") }.filter { it.size == 2 }
            .associateBy({ it[0] }, { it[1] })
    } catch (e: Exception) {
        emptyMap<String, String>()
    } as HashMap<String, String>

    // Stays 0 when the query has no include_sold_out entry.
    var includeSoldOut = 0
    urlParameters.get("include_sold_out")?.also {
        // Removing the key keeps include_sold_out out of urlParameters, so
        // "include_sold_out=1&x=2" sends {x=2} with includeSoldOut set to 1.
        urlParameters.remove("include_sold_out")?.also {
            includeSoldOut = it.toInt()
        }
    }

    emit(
        repository.itemService.fetchItemsCount(
            firstFilter,
            secondFilter,
            thirdFilter,
            fourthFilter,
            urlParameters,
            includeSoldOut
        ).toResultWrapper { it.mapToDomain() }
    )
}
