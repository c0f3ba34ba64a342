/*
 * Implements NoticeRepository by wrapping each NoticeApi call in a cold flow. Each call's flow
 * goes through its matching mapping flow to become UiState values, and retryAndCatch is applied
 * last. Board notices and service updates each have a single-item call keyed by pk and a paged
 * call whose params value is passed straight to the service.
 */
package app.data.repository

import app.api.NoticeApi
import app.notice2.Notice
import app.api2.NoticeApi as NoticeRepository
import app.ui.state.Page
import app.ui.state.UiState
import app.util.retryAndCatch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NoticeRepositoryImpl(
    private val noticeService: NoticeApi
) : NoticeRepository {

    // The service is called lazily inside the flow, so every retry issues a new request.
    override suspend fun getBoardNotice(pk: Int): Flow<UiState<Notice>> =
        BoardNoticeFlow(flow { emit(noticeService.getBoardNotice(pk)) }).retryAndCatch()

    /**
     * retryAndCatch wraps the mapped flow, so an exception from the service call or from mapping
     * reaches it.
     */
    override suspend fun getBoardNotices(params: Int): Flow<UiState<Page<Notice>>> =
        BoardNoticesFlow(flow { emit(noticeService.getBoardNotices(params)) }).retryAndCatch()

    override suspend fun getServiceUpdate(pk: Int): Flow<UiState<Notice>> =
        ServiceUpdateFlow(flow { emit(noticeService.getServiceUpdate(pk)) }).retryAndCatch()

    /**
     * Uses ServiceUpdatesFlow, whose mapper is PagedServiceUpdateMapper rather than
     * PagedNoticeMapper.
     */
    override suspend fun getServiceUpdates(params: Int): Flow<UiState<Page<Notice>>> =
        ServiceUpdatesFlow(flow { emit(noticeService.getServiceUpdates(params)) }).retryAndCatch()
}
