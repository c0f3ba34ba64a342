package shaker.bar.com.domain.usecase

import entity.NoticeItem
import domain.ErrorHandler
import tl.NoticeRepository
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.domain.usecase.support.BaseUseCase
import shaker.bar.com.domain.usecase.support.UseCaseResult

/**
 * Each method passes its repository result through BaseUseCase.call.
 */
class NoticeUseCase(
    private val repository: NoticeRepository,
    private val errorHandler: ErrorHandler
) : BaseUseCase() {

    /**
     * Kotlin evaluates the repository call first, so call() gets only its returned value, not a
     * deferred call.
     */
    suspend fun fetchNoticeDetail(noticeId: Int): ApiResponse<UseCaseResult<NoticeItem>> =
        call(repository.fetchNoticeDetail(noticeId))

    suspend fun fetchNoticeList(): ApiResponse<UseCaseResult<List<NoticeItem>>> =
        call(repository.fetchNoticeList())

    suspend fun updateReadNotice(noticeId: Int): ApiResponse<UseCaseResult<Unit>> =
        call(repository.updateReadNotice(noticeId))
}
