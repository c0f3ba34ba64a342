/*
 * Wraps three notice repository calls (one notice's detail, the full list, and marking a notice
 * read) by passing each returned value to the inherited toApiResult, which yields a Flow of
 * UseCaseResult typed to that call.
 */
package shaker.bar.com.domain.usecase

import kotlinx.coroutines.flow.Flow
import app.notice2.Notice as NoticeItem
import domain.ErrorHandler
import tl.NoticeRepository
import shaker.bar.com.domain.usecase.support.BaseUseCase
import shaker.bar.com.domain.usecase.support.UseCaseResult

class NoticeUseCase(
    private val repository: NoticeRepository,
    private val errorHandler: ErrorHandler
) : BaseUseCase() {

    /**
     * Kotlin evaluates the repository call first, so toApiResult() gets only its returned value, not a
     * deferred call.
     */
    suspend fun fetchNoticeDetail(noticeId: Int): Flow<UseCaseResult<NoticeItem>> =
        toApiResult(repository.fetchNoticeDetail(noticeId))

    suspend fun fetchNoticeList(): Flow<UseCaseResult<List<NoticeItem>>> =
        toApiResult(repository.fetchNoticeList())

    /**
     * With a Unit payload, the Flow carries nothing beyond the UseCaseResult wrapper itself.
     */
    suspend fun updateReadNotice(noticeId: Int): Flow<UseCaseResult<Unit>> =
        toApiResult(repository.updateReadNotice(noticeId))
}
