/*
 * Serves the my-page screen by forwarding calls to AccountRepository for avatars and counts and to
 * NoticeRepository for the new-notice flag. Each result is wrapped by the inherited toApiResult
 * into a Flow of UseCaseResult.
 */
package shaker.bar.com.domain.usecase

import kotlinx.coroutines.flow.Flow
import app.notice2.NoticeHasNew
import account.dto.MyPageCount as MyPageInfo
import shaker.bar.com.domain.usecase.support.BaseUseCase
import shaker.bar.com.domain.usecase.support.UseCaseResult
import tl.AccountRepository
import tl.NoticeRepository
import domain.ErrorHandler

class MyPageUseCase(
    private val accountRepository: AccountRepository,
    private val noticeRepository: NoticeRepository,
    private val errorHandler: ErrorHandler,
) : BaseUseCase() {

    suspend fun fetchAvatars(): Flow<UseCaseResult<List<String>>> {
        return toApiResult(
            accountRepository.fetchAvatars()
        )
    }

    /**
     * MyPageInfo is the import alias for MyPageCount, so this returns that type.
     */
    suspend fun fetchMyPageInfo(): Flow<UseCaseResult<MyPageInfo>> {
        return toApiResult(
            accountRepository.fetchMyPageInfo()
        )
    }

    suspend fun fetchNoticeHasNew(): Flow<UseCaseResult<NoticeHasNew>> {
        return toApiResult(
            noticeRepository.fetchNoticeHasNew()
        )
    }
}
