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
    mutableReview.emit(review)
    mutableReviewRating.value = review.rate
    setTastingNoteShowValue(review.item.category)
    // Missing taste or tasting-note parts keep earlier selections instead of clearing them.
    review.reviewWineTaste?.let { mutableSelectedWineTaste.value = it }
    review.reviewTastingNote?.let {
        it.aroma?.let { aroma -> mutableAromaSelectedKeywords.value = aroma }
        it.taste?.let { taste -> mutableTasteSelectedKeywords.value = taste }
        it.finish?.let { finish -> mutableFinishSelectedKeywords.value = finish }
    }
    // Expansion is decided from the review's own data, not from the selections set above.
    mutableTastingNoteExpanded.value = isTastingNoteSelected(
        review.reviewTastingNote,
        review.reviewWineTaste,
    )
}
