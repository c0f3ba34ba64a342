/*
 * Body mapper that ApiResultFlow's emitter uses for paged wish responses.
 */
package app.account

import app.ui.state.Page
import app.wish.Wish
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.wish.WishRes

/**
 * Maps a page of wish responses to a domain page.
 */
internal object WishPageMapper : (BasePageRes<WishRes>) -> Page<Wish> {
    override fun invoke(
        basePageRes: BasePageRes<WishRes>
    ): Page<Wish> {
        // The fields count, next and previous pass through unchanged. Results are mapped one by
        // one with mapToDomain, so order and size are kept, and an empty list gives an empty page.
        return Page(
            count = basePageRes.count,
            next = basePageRes.next,
            previous = basePageRes.previous,
            results = basePageRes.results.map(WishRes::mapToDomain),
        )
    }
}
