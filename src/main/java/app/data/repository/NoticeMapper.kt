/*
 * Converts one NoticeRes into a domain Notice by calling mapToDomain on it.
 */
package app.data.repository

import app.notice2.Notice
import shaker.bar.com.data.model.response.notice.NoticeRes

internal object NoticeMapper : (NoticeRes) -> Notice {

    override fun invoke(noticeRes: NoticeRes): Notice = noticeRes.mapToDomain()
}
