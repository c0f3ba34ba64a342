package shaker.bar.com.presentation.view.search.map

import map.SearchHistoryItem
import shaker.bar.com.presentation.view.search.adapter.MapSearchHistoryAdapter

class SearchHistoryClickHandler(val activity: SearchMapActivity) : MapSearchHistoryAdapter.HistoryClickListener {
    override fun click(item: SearchHistoryItem) {
        // 1 and 2 mirror SearchMapActivity.REGION and STORE. Any other serviceType is ignored.
        when(item.serviceType) {
            1 -> {
                activity.finishWithRegion(item.toRegion())
            }
            2 -> {
                activity.finishWithStore(item.toStore())
            }
        }
    }

    override fun delete(pos: Int) {
        activity.deleteSearchHistory(pos)
    }
}
