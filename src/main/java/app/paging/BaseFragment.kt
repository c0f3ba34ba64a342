/*
 * Declares a suspending loadNextItems and a plain reset for paging.
 */
package app.paging

interface BaseFragment {
    suspend fun loadNextItems()
    fun reset()
}
