package shaker.bar.com.presentation.view.review.write

import app.review.ReviewItemInformation

/**
 * 리뷰 아이템 수신 함수
 * 
 * 리뷰 아이템 정보를 수신하여 업데이트합니다.
 * 
 * **기능:**
 * - 리뷰 아이템 정보 리스트 수신
 * - _reviewItemInformation 업데이트
 * 
 * @param items 리뷰 아이템 정보 리스트
 */
internal suspend fun ReviewWriteViewModel.reviewItemsCollector(items: List<ReviewItemInformation>) {
    // Replaces the whole list; an empty list clears all earlier items.
    _reviewItemInformation.emit(items)
}
