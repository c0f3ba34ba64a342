package shaker.bar.com.presentation.view.review.write

/**
 * 로딩 표시 함수
 * 
 * 로딩 상태를 true로 설정합니다.
 * 
 * **기능:**
 * - 로딩 상태 true 설정
 */
internal suspend fun ReviewWriteViewModel.loadingShowSuspend() {
    // Same effect as showLoadingSuspend: emits true to the loading flow.
    _loading.emit(true)
}
