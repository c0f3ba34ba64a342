/*
 * A function object that converts a SellerPriceCompareRes into the SellerPriceCompare model
 * through its mapToDomain extension.
 */
package shaker.bar.com.data.repository

import model.SellerPriceCompare
import shaker.bar.com.data.model.response.product.SellerPriceCompareRes

internal object SellerPriceCompareMapper : (SellerPriceCompareRes) -> SellerPriceCompare {
    override operator fun invoke(it: SellerPriceCompareRes) = it.mapToDomain()
}
