package shaker.bar.com.presentation.view.review.write

import shaker.bar.com.domain.model.review.Review

/**
 * 리뷰 수신 함수
 * 
 * Review 데이터를 수신하여 UI 상태를 업데이트합니다.
 * 
 * **기능:**
 * - Review 데이터 수신
 * - 별점 초기화
 * - 시음 노트 표시값 설정
 * - 와인의 맛 데이터 초기화
 * - 시음 노트 데이터 초기화
 * - 시음 노트 펼침 상태 업데이트
 * 
 * @param review 리뷰 데이터
 */
internal suspend fun ReviewWriteViewModel.reviewCollector(review: Review) {
    _review.emit(review)
    _reviewRating.value = review.rate
    setTastingNoteShowValue(review.item.category)
    // Missing taste or tasting-note parts keep earlier selections instead of clearing them.
    review.reviewWineTaste?.let { _selectedWineTaste.value = it }
    review.reviewTastingNote?.let {
        it.aroma?.let { aroma -> _aromaSelectedKeywords.value = aroma }
        it.taste?.let { taste -> _tasteSelectedKeywords.value = taste }
        it.finish?.let { finish -> _finishSelectedKeywords.value = finish }
    }
    // Expansion is decided from the review's own data, not from the selections set above.
    _tastingNoteExpanded.value = isTastingNoteSelected(
        review.reviewTastingNote,
        review.reviewWineTaste,
    )
}
