package shaker.bar.com.presentation.view.review.write

/**
 * 로딩 표시 함수
 * 
 * 로딩 상태를 true로 설정합니다.
 * 
 * **기능:**
 * - 로딩 상태 true 설정
 */
internal suspend fun ReviewWriteViewModel.showLoadingSuspend() {
    // Uses emit, so callers must run inside a coroutine.
    _loading.emit(true)
}
