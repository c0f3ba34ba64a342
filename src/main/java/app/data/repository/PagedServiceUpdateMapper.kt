/*
 * Converts a paged service-update response into a Page<Notice>. It copies count, next and previous
 * unchanged and maps each result with mapToDomain in order; empty results give an empty list.
 */
package app.data.repository

import app.notice2.Notice
import app.ui.state.Page
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.notice.NoticeRes

internal object PagedServiceUpdateMapper : (BasePageRes<NoticeRes>) -> Page<Notice> {

    override fun invoke(basePageRes: BasePageRes<NoticeRes>): Page<Notice> =
        with(basePageRes) {
            Page(
                count = count,
                next = next,
                previous = previous,
                results = results.map { it.mapToDomain() }
            )
        }
}
