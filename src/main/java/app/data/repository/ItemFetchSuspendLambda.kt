package app.data.repository

import app.api.ItemApi as ApiService
import kotlinx.coroutines.flow.flow

// Emits the item response; the ids are sent comma-separated, or as null when there are none.
internal fun fetchItemFlow(apiService: ApiService, id: Int, ids: List<*>?) = flow {
    // An empty list gives null, not an empty string; [3, 7] becomes "3,7".
    val joinedIds = if (ids != null && !ids.isEmpty()) ids.joinToString(",") else null
    emit(apiService.getItem(id, null, joinedIds, true))
}
