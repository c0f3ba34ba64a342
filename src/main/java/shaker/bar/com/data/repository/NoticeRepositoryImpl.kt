/*
 * Turns each notice service call into a cold flow that, when collected, makes the request on the
 * IO dispatcher and emits one Resource built by toResultWrapper. Detail, has-new and list bodies
 * are mapped to domain types, while the read update yields Unit.
 */
package shaker.bar.com.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import api.NoticeService
import app.notice2.Notice as NoticeItem
import app.notice2.NoticeHasNew
import qk.Resource
import qk.toResultWrapper
import tl.NoticeRepository

class NoticeRepositoryImpl(private val noticeService: NoticeService) : NoticeRepository {
    override suspend fun fetchNoticeDetail(noticeId: Int): Flow<Resource<NoticeItem>> {
        return flow {
            val response = noticeService.fetchNoticeDetail(noticeId)
            emit(response.toResultWrapper { it.mapToDomain() })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun fetchNoticeHasNew(): Flow<Resource<NoticeHasNew>> {
        return flow {
            val response = noticeService.getNoticeHasNew()
            emit(response.toResultWrapper { it.mapToDomain() })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun fetchNoticeList(): Flow<Resource<List<NoticeItem>>> {
        return flow {
            val response = noticeService.fetchNoticeList()
            // Each element is mapped on its own, so the domain list keeps the response's order and
            // size.
            emit(response.toResultWrapper { it.map { it.mapToDomain() } })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun updateReadNotice(noticeId: Int): Flow<Resource<Unit>> {
        return flow {
            val response = noticeService.updateReadNotice(noticeId)
            // The empty lambda drops any body, so the Resource carries only the call's outcome.
            emit(response.toResultWrapper { })
        }.flowOn(Dispatchers.IO)
    }
}
