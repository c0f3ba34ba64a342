package shaker.bar.com.presentation.view.map

import shaker.bar.com.domain.model.store.PickupBar
import resource.Resource

class PickupMapSelectedBarObserver(
    private val activity: PickupMapActivity
) {
    /**
     * Only Success updates the bottom bar. Loading, Empty and Error are ignored, so the last shown
     * detail stays.
     */
    suspend operator fun invoke(stage: Resource<PickupBar>) {
        when(stage) {
            is Resource.Success -> {
                // 클릭한 마커가 초기 pickupBar와 동일한지 리턴해주는 데이터
                val needShowOrderBtn = stage.data.id == activity.initialBar?.id
                // 클릭한 마커 데이터를 토대로 바텀 바 세팅
                activity.showStoreDetail(activity.copyPickupBar(stage.data), needShowOrderBtn)
            }

            else -> {

            }

        }
    }
}
