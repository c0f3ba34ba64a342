/*
 * Routes taps on search-history rows back to SearchMapActivity: a click finishes it with the item
 * rebuilt as a region or store, chosen by serviceType, and a delete removes the row at its
 * position.
 */
package shaker.bar.com.presentation.view.search.map

import map.SearchHistoryItem
import shaker.bar.com.presentation.view.search.adapter.MapSearchHistoryAdapter

class SearchHistoryClickHandler(val activity: SearchMapActivity) : MapSearchHistoryAdapter.HistoryClickListener {
    override fun click(item: SearchHistoryItem) {
        // Any other serviceType is ignored.
        when(item.serviceType) {
            SearchMapActivity.REGION -> {
                activity.finishWithRegion(item.toRegion())
            }
            SearchMapActivity.STORE -> {
                activity.finishWithStore(item.toStore())
            }
        }
    }

    override fun delete(pos: Int) {
        activity.deleteSearchHistory(pos)
    }
}
