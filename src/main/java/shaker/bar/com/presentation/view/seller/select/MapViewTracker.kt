package shaker.bar.com.presentation.view.seller.select

/** 지도가 보일 때 analytics 이벤트 전송 */
internal fun SellerSelectActivity.MapViewTracker(mapShown: Boolean) {
	// A hidden map sends nothing; the event fires on every true call.
	if (mapShown) viewModel.sendItemOrderMapViewEvent()
}
