package search

import app.map.Region
import store.Store

/** The regions and stores a map search keyword matched. */
data class SearchResult(
    val regions: List<Region>,
    val stores: List<Store>
)
