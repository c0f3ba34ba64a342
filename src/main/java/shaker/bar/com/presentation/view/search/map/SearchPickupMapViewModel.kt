/*
 * Keeps the pickup map search screen's results and recent-search history in step with a use case.
 * A search goes through the use case into stateFlow as Loading, then Success or Empty. The history
 * lives in searchHistoryFlow: each change copies the current value, edits the copy and persists it
 * as a JSON string through the use case, and getSearchHistory reads that string back.
 */
package shaker.bar.com.presentation.view.search.map

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import map.SearchHistoryItem

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement

import shaker.bar.com.domain.usecase.SearchMapPickupUseCase

import resource.Resource

@HiltViewModel
class SearchPickupMapViewModel @Inject constructor(private val searchPickupMapUseCase: SearchMapPickupUseCase) :
    SearchMapViewModel() {

    /**
     * Items are matched by equals, so a repeat search moves to the front instead of being
     * duplicated; for example, adding B to [A, B, C] gives [B, A, C].
     */
    override suspend fun addSearchHistoryItem(item: SearchHistoryItem) {
        val searchHistories = searchHistoryFlow.value.toMutableList()

        // Check if the item already exists in the list
        if (searchHistories.contains(item)) {
            searchHistories.remove(item)
        }

        // add the item to the front of the list
        searchHistories.add(0, item)

        saveSearchHistory(searchHistories)
    }

    override suspend fun deleteAllSearchHistory() {
        val searchHistories = searchHistoryFlow.value.toMutableList()
        searchHistories.clear()
        saveSearchHistory(searchHistories)
        searchHistoryFlow.emit(searchHistories)
    }

    override suspend fun deleteSearchHistory(position: Int) {
        val searchHistories = searchHistoryFlow.value.toMutableList()
        // Throws IndexOutOfBoundsException when position is outside 0 until the list size.
        searchHistories.removeAt(position)
        saveSearchHistory(searchHistories)
        searchHistoryFlow.emit(searchHistories)
    }

    override suspend fun fetchSearchResult(query: String) {
        // Runs in its own coroutine, so this function returns before results arrive; callers
        // observe stateFlow instead.
        viewModelScope.launch {
            searchPickupMapUseCase.fetchSearchResult(query)
                .onStart { stateFlow.emit(Resource.Loading) }
                .onSuccess { response ->
                    if (response.regions.isEmpty() && response.stores.isEmpty()) {
                        stateFlow.emit(Resource.Empty)
                    } else {
                        stateFlow.emit(Resource.Success(response))
                    }
                }
                .onFailure { stateFlow.emit(Resource.Empty) }
                .catch {
                    // a failed search leaves the loading state and shows the empty state
                    stateFlow.emit(Resource.Empty)
                }
                .collect()
        }
    }

    override suspend fun getSearchHistory() {
        viewModelScope.launch {
            searchPickupMapUseCase.fetchSearchHistoryLocal()
                .onSuccess { historyString ->
                    val localCities = try {
                        Json.decodeFromString<List<SearchHistoryItem>>(historyString)
                    } catch (e: Exception) {
                        null
                    }
                    localCities?.run {
                        searchHistoryFlow.emit(this)
                    }
                }
                .collect()
        }
    }

    override suspend fun saveSearchHistory(searchHistories: MutableList<SearchHistoryItem>) {
        val historyString = try {
            Json.encodeToJsonElement(searchHistories).toString()
        } catch (e: Exception) {
            // On an encoding failure nothing is persisted.
            null
        }
        historyString?.run {
            // This@run is the JSON string; the save is launched without waiting for it to finish.
            viewModelScope.launch {
                searchPickupMapUseCase.saveSearchHistoryLocal(this@run)
            }

        }
    }
}
