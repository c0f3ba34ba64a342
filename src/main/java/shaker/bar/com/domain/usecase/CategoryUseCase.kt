/*
 * Loads categories from the product repository, optionally narrowed by seller, coupon or service
 * type, and wraps the reply with toApiResult.
 */
package shaker.bar.com.domain.usecase

import tl.ProductRepository
import domain.ErrorHandler
import shaker.bar.com.domain.usecase.support.BaseUseCase

class CategoryUseCase(
    private val productRepository: ProductRepository,
    private val errorHandler: ErrorHandler
) : BaseUseCase() {

    /**
     * All filters default to null, so fetchCategories(couponId = 5) calls the repository with
     * (null, null, 5).
     */
    suspend fun fetchCategories(
        sellerId: Int? = null,
        couponId: Int? = null,
        serviceType: Int? = null
    ) = toApiResult(
        // the repository takes the service type before the coupon id
        productRepository.fetchCategories(
            sellerId,
            serviceType,
            couponId
        )
    )
}
