package app.data.repository

import app.ui.state.Page
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.product.RepurchasedProductRes

/**
 * count, next and previous are copied unchanged. Each result is mapped individually, and an empty
 * list stays empty.
 */
internal object RepurchasedProductPageMapper : (BasePageRes<RepurchasedProductRes>) -> Page<Any> {
    override fun invoke(basePageRes: BasePageRes<RepurchasedProductRes>): Page<Any> {
        return with(basePageRes) {
            Page(
                count, next, previous,
                results.map { it.mapToDomain() }
            )
        }
    }
}
