/*
 * Declares suspend reads for board notices and service updates, each in two forms: a single Notice
 * by id and a Page of Notice by page number.
 */
package app.api2;

import kotlinx.coroutines.flow.Flow;
import app.notice2.Notice;
import app.ui.state.Page;
import app.ui.state.UiState;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface NoticeApi {
    Object getBoardNotice(int id, @NotNull Continuation<? super Flow<UiState<Notice>>> continuation);

    Object getBoardNotices(int page, @NotNull Continuation<? super Flow<UiState<Page<Notice>>>> continuation);

    Object getServiceUpdate(int id, @NotNull Continuation<? super Flow<UiState<Notice>>> continuation);

    Object getServiceUpdates(int page, @NotNull Continuation<? super Flow<UiState<Page<Notice>>>> continuation);
}
