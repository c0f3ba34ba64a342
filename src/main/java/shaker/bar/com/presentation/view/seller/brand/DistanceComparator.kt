package shaker.bar.com.presentation.view.seller.brand

import app.binding.ShopUtils
import shaker.bar.com.domain.model.seller.Seller

/**
 * 카메라의 중심과 판매자의 좌표를 비교하여 거리 순으로 정렬합니다.
 *
 * 이 클래스는 각 판매자와 카메라 중심 사이의 거리를 비교하여 판매자의 순서를 결정합니다.
 */
class DistanceComparator(
    private val cameraTargetLat: Double,
    private val cameraTargetLon: Double
) : Comparator<Seller> {

    /**
     * Equal distances compare as 0, and sortedWith is stable, so ties keep their input order.
     */
    override fun compare(a: Seller, b: Seller): Int = compareValues(
        ShopUtils.calculateDistance(cameraTargetLat, cameraTargetLon, a.latitude, a.longitude),
        ShopUtils.calculateDistance(cameraTargetLat, cameraTargetLon, b.latitude, b.longitude)
    )
}
