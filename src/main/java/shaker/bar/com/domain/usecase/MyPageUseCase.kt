package shaker.bar.com.domain.usecase

import app.notice2.NoticeHasNew
import rk.MyPageInfo
import shaker.bar.com.domain.usecase.support.BaseUseCase
import shaker.bar.com.domain.usecase.support.UseCaseResult
import tl.AccountRepository
import tl.NoticeRepository
import domain.ErrorHandler
import shaker.bar.com.data.network.ApiResponse

/**
 * Each call forwards one repository response through handleResponse unchanged; avatars and my-page
 * info come from the account repository, the new-notice flag from the notice repository.
 */
class MyPageUseCase(
    private val accountRepository: AccountRepository,
    private val noticeRepository: NoticeRepository,
    private val errorHandler: ErrorHandler,
) : BaseUseCase() {

    suspend fun fetchAvatars(): ApiResponse<UseCaseResult<List<String>>> {
        return handleResponse(
            accountRepository.fetchAvatars()
        )
    }

    suspend fun fetchMyPageInfo(): ApiResponse<UseCaseResult<MyPageInfo>> {
        return handleResponse(
            accountRepository.fetchMyPageInfo()
        )
    }

    suspend fun fetchNoticeHasNew(): ApiResponse<UseCaseResult<NoticeHasNew>> {
        return handleResponse(
            noticeRepository.fetchNoticeHasNew()
        )
    }
}
