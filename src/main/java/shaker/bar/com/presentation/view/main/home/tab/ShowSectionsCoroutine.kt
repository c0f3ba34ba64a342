package shaker.bar.com.presentation.view.main.home.tab

/**
 * Coroutine that forwards section updates to the fragment.
 */
internal class ShowSectionsCoroutine(private val fragment: HomeTabFragment) {

    suspend operator fun invoke(result: Triple<Int, List<Int>, List<String>>) {
        // Unpacks the triple in order: the Int, then both section lists.
        fragment.trackSectionScroll(result.first, result.second, result.third)
    }
}
