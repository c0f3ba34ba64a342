package shaker.bar.com.presentation.view.review.write

import shaker.bar.com.domain.model.review.Review
import shaker.bar.com.domain.model.review.ReviewOptions

/**
 * 리뷰 저장 결과 수신 함수
 * 
 * 리뷰 저장 결과를 수신하여 처리합니다.
 * 
 * **기능:**
 * - 리뷰 저장 결과 수신
 * - 리뷰 초안 업데이트
 * - 리뷰 작성 완료 이벤트 추적
 * 
 * @param it 리뷰 데이터
 * @param result 리뷰 옵션 (초안 데이터)
 */
internal suspend fun ReviewWriteViewModel.reviewSaveResultCollector(
    it: Review,
    result: ReviewOptions,
) {
    // Draft is stored before tracking runs.
    reviewOptions = result
    // writeMode true sends "작성", false sends "수정" as the mode label.
    trackEventUseCase.reviewWriteSaveCompleteEvent(
        it,
        if (writeMode) "작성" else "수정",
        result,
    )
}
