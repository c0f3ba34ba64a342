package shaker.bar.com.presentation.view.review.write

import shaker.bar.com.domain.model.review.WineTaste

/**
 * 와인 맛 수신 함수
 * 
 * 추천 와인 맛 데이터를 수신하여 업데이트합니다.
 * 
 * **기능:**
 * - WineTaste 데이터 수신
 * - _recommendationWineTaste 업데이트
 * 
 * @param it WineTaste 데이터
 */
internal suspend fun ReviewWriteViewModel.wineTasteCollector(it: WineTaste) {
    // Overwrites any earlier recommendation; only the latest received taste is kept.
    _recommendationWineTaste.value = it
}
