package shaker.bar.com.presentation.view.review.write

import shaker.bar.com.domain.model.review.Review
import shaker.bar.com.presentation.support.constant.ServiceType

/**
 * 리뷰 서비스 수신 함수
 * 
 * 리뷰 서비스 결과를 수신하여 UI 상태를 업데이트합니다.
 * 
 * **기능:**
 * - 로딩 상태 false 설정
 * - 서비스 경험 옵션 로드
 * - 저장 성공 상태 업데이트
 * 
 * @param it 리뷰 서비스 결과
 */
internal suspend fun ReviewWriteViewModel.reviewServiceCollector(it: Review) {
    // Loading is cleared before the options load.
    _loading.emit(false)
    loadServiceExperienceOptions(
        it,
        ServiceType.getServiceTypeById(it.item.serviceType),
    )
    // Success is emitted last, after options for this review are loaded.
    _saveSuccess.emit(it)
}
