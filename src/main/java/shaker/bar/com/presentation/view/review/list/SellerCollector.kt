/*
 * Stores the fetched seller in the model's seller state, replacing any previous one.
 */
package shaker.bar.com.presentation.view.review.list

import shaker.bar.com.domain.model.seller.Seller

class SellerCollector(private val model: ReviewListViewModel) : KSuspendCallback<Seller> {
	override suspend fun invoke(seller: Seller) {
		model._seller.value = seller
	}
}
