package shaker.bar.com.presentation.view.main.home.tab

/**
 * Coroutine that shows the footer and appends freshly fetched sections to the adapter.
 */
internal class SectionsLoadCoroutine(private val fragment: HomeTabFragment) {

    /**
     * The footer is turned on before the fetch suspends, so it shows while sections load.
     */
    suspend operator fun invoke() {
        // 푸터 보여주면서,,,
        fragment.adapter.updateFooterVisibilityStates(true)
        // 리스트 추가
        fragment.adapter.addSection(fragment.tabViewModel.fetchSections(true))
    }
}
