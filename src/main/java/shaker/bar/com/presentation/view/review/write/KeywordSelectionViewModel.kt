/*
 * Runs the keyword picker used while writing a review. Three keyword lists are read once from the
 * saved-state arguments, and the selection and the search text each live in their own state flow.
 * The search text goes through a hand-written filtering flow, is combined with the selection, and
 * is shared as one screen state while it is collected. The nested factory builds that saved state
 * from a launch bundle, so the lists are only filled when the view model is created through it.
 */
package shaker.bar.com.presentation.view.review.write

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.domain.model.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import shaker.bar.com.domain.model.review.TastingNoteElement

class KeywordSelectionViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * A missing or null key falls back to an empty list, so a null bundle leaves all three lists
     * empty.
     */
    private val recommendationKeywords = savedStateHandle["arg_recommendation_keywords"] ?: emptyList<TastingNoteElement>()
    internal val searchResultKeywords = savedStateHandle["arg_search_result_keywords"] ?: emptyList<TastingNoteElement>()
    private val selectedKeywords = savedStateHandle["arg_selected_keywords"] ?: emptyList<TastingNoteElement>()

    private val selectedKeywordsFlow =
        MutableStateFlow(selectedKeywords.toSet())

    private val searchTextFlow =
        MutableStateFlow("")
    val searchKeyword = searchTextFlow.asStateFlow()

    private val filteredKeywords =
        FilteredKeywordFlow(searchTextFlow)

    /**
     * Until the combined flow first emits, the initial value shows the whole search-result list
     * and no selection. The upstream stays active for 5 seconds after the last collector leaves.
     */
    val screenState =
        combine(filteredKeywords, selectedKeywordsFlow) { searchKeyword, selectedKeywords ->
            ScreenState(
                searchResultKeywords = searchKeyword,
                recommendationKeywords = recommendationKeywords,
                selectedKeywords = selectedKeywords,
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Companion.WhileSubscribed(5000),
            initialValue = ScreenState(
                searchResultKeywords = searchResultKeywords,
                recommendationKeywords = recommendationKeywords,
            ),
        )

    /**
     * 키워드 선택 토글
     * - 이미 선택된 키워드는 선택 해제, 새로 선택한 키워드는 맨 앞에 추가
     */
    fun onKeywordSelected(keyword: TastingNoteElement) {
        // Going through a list keeps insertion order, and toSet keeps that order, so the newest
        // pick comes first. For example, selecting C on {A, B} gives {C, A, B}, and selecting A
        // again then gives {C, B}.
        selectedKeywordsFlow.update {
            it.toMutableList().apply {
                if (this.contains(keyword)) this.remove(keyword)
                else this.add(0, keyword)
            }.toSet()
        }
    }

    fun onRemoveKeyword(keyword: TastingNoteElement) {
        // Removing a keyword that is not selected yields an equal set, so the state flow emits
        // nothing new.
        selectedKeywordsFlow.update { it.toMutableSet().apply { remove(keyword) } }
    }

    fun onSearchTextChange(text: String) {
        searchTextFlow.value = text
    }

    fun onSearchTextClear() {
        searchTextFlow.value = ""
    }

    fun onSelectedKeywordReset() {
        selectedKeywordsFlow.value = emptySet()
    }

    data class ScreenState(
        val searchResultKeywords: List<TastingNoteElement> = emptyList(),
        val recommendationKeywords: List<TastingNoteElement> = emptyList(),
        val selectedKeywords: Set<TastingNoteElement> = emptySet(),
    )

    class BundleViewModelFactory(private val bundle: Bundle?) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(KeywordSelectionViewModel::class.java)) {
                return KeywordSelectionViewModel(
                    SavedStateHandle(
                        bundle.let { b ->
                            if (b != null) {
                                // Copies every entry of the bundle into the map that backs the
                                // saved state, and both SDK branches read each value by its key.
                                b.keySet().associate {
                                    it to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        @Suppress("DEPRECATION")
                                        b.get(it)
                                    } else {
                                        b[it]
                                    }
                                }
                            } else emptyMap()
                        }
                    )
                ) as T
            }
            // Asking this factory for any other view model class fails here.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * 검색어가 비어 있지 않으면 검색 결과 키워드 중 이름에 검색어가 포함된 것만 내보냄 (대소문자 무시)
     */
    private inner class FilteredKeywordFlow(
        private val source: Flow<String>,
    ) : Flow<List<TastingNoteElement>> {
        /**
         * Each collection starts a fresh collection of the search text, so every collector of the
         * screen state filters on its own.
         */
        override suspend fun collect(collector: FlowCollector<List<TastingNoteElement>>) {
            source.collect(FilteringCollector(collector))
        }

        private inner class FilteringCollector(
            private val downstream: FlowCollector<List<TastingNoteElement>>,
        ) : FlowCollector<String> {
            override suspend fun emit(value: String) {
                downstream.emit(
                    if (value.isNotEmpty()) {
                        // Matching is a case-insensitive substring test on the name, so "ci"
                        // matches a keyword named "Citrus". Empty text yields an empty list, not
                        // every keyword.
                        searchResultKeywords.filter { it.name.contains(value, ignoreCase = true) }
                    } else {
                        emptyList()
                    }
                )
            }
        }
    }
}
