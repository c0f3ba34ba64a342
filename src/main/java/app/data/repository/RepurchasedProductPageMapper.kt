/*
 * Converts one BasePageRes of repurchased products into a Page: count, next and previous carry
 * over unchanged and results are mapped one by one with mapToDomain, so an empty results list
 * gives an empty page.
 */
package app.data.repository

import app.ui.state.Page
import model.RepurchasedProduct
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.product.RepurchasedProductRes

internal object RepurchasedProductPageMapper : (BasePageRes<RepurchasedProductRes>) -> Page<RepurchasedProduct> {
    override fun invoke(basePageRes: BasePageRes<RepurchasedProductRes>): Page<RepurchasedProduct> {
        return with(basePageRes) {
            Page(
                count, next, previous,
                results.map { it.mapToDomain() }
            )
        }
    }
}
