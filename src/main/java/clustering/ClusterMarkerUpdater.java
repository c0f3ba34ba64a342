package clustering;

import androidx.annotation.NonNull;

import com.naver.maps.map.overlay.Marker;

/**
 * 개별 클러스터 마커를 화면에 표시하기 전에 테마 적용 등의 갱신을 수행하게 해주는 클래스.
 */
public class ClusterMarkerUpdater {
    /**
     * 유지됐던 마커를 실제로 화면에 붙이기 전에 갱신 작업을 해도 좋은 콜백<br>
     * 주로 클러스터 마커의 그림이나 텍스트 작업을 한다.<br>
     * 단말 마커(LeafMarkerItem) 에 대해서는 이 메서드가 호출되지 않는다.
     */
    public void updateClusterMarker(@NonNull final ClusterMarkerItem item, @NonNull Marker marker) {
        marker.setCaptionText(String.valueOf(item.getSize()));
    }
}
