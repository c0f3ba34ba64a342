/*
 * Notice list, detail by noticeId, NoticeHasNew status and a read update by noticeId, each as a
 * Flow of Resource.
 */
package tl

import app.notice2.NoticeHasNew
import app.notice2.Notice as NoticeItem
import kotlinx.coroutines.flow.Flow
import qk.Resource

interface NoticeRepository {
    suspend fun fetchNoticeDetail(noticeId: Int): Flow<Resource<NoticeItem>>

    suspend fun fetchNoticeHasNew(): Flow<Resource<NoticeHasNew>>

    suspend fun fetchNoticeList(): Flow<Resource<List<NoticeItem>>>

    suspend fun updateReadNotice(noticeId: Int): Flow<Resource<Unit>>
}
