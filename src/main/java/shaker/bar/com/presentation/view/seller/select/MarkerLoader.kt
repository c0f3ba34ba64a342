package shaker.bar.com.presentation.view.seller.select

import kotlinx.coroutines.delay
import app.domain.model.Resource

/** 처음 한 번 마커를 불러오고, 잠시 뒤 빈 결과 안내와 마커 갱신을 처리 */
internal suspend fun SellerSelectActivity.MarkerLoader() {
	// Only the first call fetches markers; later calls just wait and refresh.
	if (!mapReady) {
		mapReady = true
		viewModel.fetchMarkers(getVisibleBounds())
	}
	delay(200L)
	if (viewModel.itemsState.value is Resource.Success<*> && hasNoMarkersInView()) {
		updateEmptyToast()
	}
	if (markers.isEmpty()) return
	// Marker i is refreshed with itemPairs[i].
	markers.forEachIndexed { i, marker ->
		refreshMarker(marker, itemPairs[i].seller, itemPairs[i].item)
	}
}
