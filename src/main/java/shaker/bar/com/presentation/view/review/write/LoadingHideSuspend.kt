package shaker.bar.com.presentation.view.review.write

/**
 * 로딩 숨김 함수
 * 
 * 로딩 상태를 false로 설정합니다.
 * 
 * **기능:**
 * - 로딩 상태 false 설정
 */
internal suspend fun ReviewWriteViewModel.loadingHideSuspend() {
    _loading.emit(false)
}
