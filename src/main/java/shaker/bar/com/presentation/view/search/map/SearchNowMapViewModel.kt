/*
 * Backs the map search screen. It reads the stored search history as a JSON string through the use
 * case, decodes it and emits it on searchHistoryFlow. It runs store and region searches and
 * reports Loading, then Empty or Success, on stateFlow. Each history change starts from the
 * current searchHistoryFlow value and writes the whole list back as JSON.
 */
package shaker.bar.com.presentation.view.search.map

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import map.SearchHistoryItem
import shaker.bar.com.domain.usecase.SearchMapNowUseCase
import resource.Resource

@HiltViewModel
class SearchNowMapViewModel @Inject constructor(
    private val searchNowMapUseCase: SearchMapNowUseCase
) : SearchMapViewModel() {
    override suspend fun getSearchHistory() {
        // The call returns as soon as the coroutine is launched, so callers can't rely on the
        // history having loaded when it returns.
        viewModelScope.launch {
            searchNowMapUseCase.fetchSearchHistoryLocal()
                .onSuccess { json ->
                    val list = try {
                        // A malformed stored string becomes null instead of throwing, so
                        // searchHistoryFlow keeps its previous list.
                        Json.decodeFromString<List<SearchHistoryItem>>(json)
                    } catch (_: Exception) {
                        null
                    }
                    if (list != null) {
                        searchHistoryFlow.emit(list)
                    }
                }.collect()
        }
    }

    override suspend fun fetchSearchResult(query: String) {
        viewModelScope.launch {
            searchNowMapUseCase.fetchSearchResult(query)
                .onStart {
                    stateFlow.emit(Resource.Loading)
                }.onSuccess { result ->
                    if (result.regions.isEmpty() && result.stores.isEmpty()) {
                        stateFlow.emit(Resource.Empty)
                    } else {
                        stateFlow.emit(Resource.Success(result))
                    }
                }.onCompletion { }
                .collect()
        }
    }

    override suspend fun addSearchHistoryItem(item: SearchHistoryItem) {
        val searchHistories = searchHistoryFlow.value.toMutableList()
        // Most recent item goes first, without duplicates
        if (searchHistories.contains(item)) {
            searchHistories.remove(item)
        }
        searchHistories.add(0, item)
        saveSearchHistory(searchHistories = searchHistories)
    }

    override suspend fun deleteAllSearchHistory() {
        val searchHistories = searchHistoryFlow.value.toMutableList()
        searchHistories.clear()
        saveSearchHistory(searchHistories = searchHistories)
        searchHistoryFlow.emit(searchHistories)
    }

    override suspend fun deleteSearchHistory(position: Int) {
        val searchHistories = searchHistoryFlow.value.toMutableList()
        // A position outside 0 until size makes removeAt throw before anything is saved or
        // emitted.
        searchHistories.removeAt(position)
        saveSearchHistory(searchHistories = searchHistories)
        searchHistoryFlow.emit(searchHistories)
    }

    override suspend fun saveSearchHistory(searchHistories: MutableList<SearchHistoryItem>) {
        // If encoding throws, nothing is written and the stored history stays as it was.
        try {
            Json.encodeToJsonElement(searchHistories).toString()
        } catch (_: Exception) {
            null
        }?.let { json ->
            searchNowMapUseCase.saveSearchHistoryLocal(json)
        }
    }
}
