package shaker.bar.com.presentation.view.seller.select

/** 받은 목록을 어댑터에 반영 */
internal fun SellerSelectActivity.ItemListUpdater(items: List<ServiceTypeAdapter.MapServiceTypeTab>) {
	// The adapter receives the list as given, with no filtering.
	serviceTypeAdapter.setItems(items)
}
