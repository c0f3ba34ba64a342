package clustering;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.Marker;

/**
 * 단말 마커 정보를 보관하는 홀더. 지도에 마커가 표시되는 현황을 이 홀더로 추적한다.
 */
class MarkerHolder {
    /** 홀더의 마커. 지도가 설정돼 있을 때에만 값이 할당된다. */
    private Marker marker;
    /** 관계된 마커 데이터 */
    private final MarkerItem item;
    /** 위치를 따로 지정할 때만 값이 할당된다. */
    private util.MercatorPoint coord;
    /** 따로 지정된 좌표의 지도 위치를 보관해 둔다. */
    private LatLng position;
    /** 주 렌더러. 갱신 업무를 위해 보관한다. */
    private final ClusterRenderer renderer;

    public MarkerHolder(@NonNull ClusterRenderer r, @NonNull MarkerItem i) {
        this.renderer = r;
        this.item = i;
    }

    MarkerItem getItem() {
        return item;
    }

    /**
     * 관계된 마커의 새 위치를 설정한다. 설정하지 않으면 데이터의 좌표를 따른다.
     *
     * @param newCoord 새 좌표. 기존 좌표로 돌아갈 경우엔 null 을 지정한다.
     */
    void setCoord(@Nullable util.MercatorPoint newCoord) {
        this.coord = newCoord;
        // The LatLng is converted once here, so getPosition doesn't convert on every call.
        this.position = newCoord == null ? null : newCoord.toLatLng();
        if (marker != null) {
            marker.setPosition(getPosition());
        }
    }

    void updateMarker(@Nullable NaverMap nvmap) {
        // A marker on another map, or any marker when nvmap is null, goes back to the pool first.
        // With a null map, the holder ends with no marker.
        if (marker != null && marker.getMap() != nvmap) {
            renderer.getMarkerPool().releaseMarker(item, marker);
            marker.setMap(null);
            marker = null;
        }
        if (marker == null && nvmap != null) {
            marker = renderer.getMarkerPool().retainMarker(item);
        }
        // The updater runs before setMap, so the marker is styled before it shows.
        if (marker != null) {
            if (item instanceof LeafMarkerItem) {
                renderer.getLeafUpdater().updateLeafMarker((LeafMarkerItem)item, marker);
            } else if (item instanceof ClusterMarkerItem) {
                renderer.getClusterUpdater().updateClusterMarker((ClusterMarkerItem)item, marker);
            }
            marker.setPosition(getPosition());
            marker.setMap(nvmap);
        }
    }

    /**
     * @return 관계된 데이터의 마커가 현재 있어야 할 좌표를 반환한다.
     */
    util.MercatorPoint getCoord() {
        return this.coord == null ? item.getCoord() : this.coord;
    }

    /**
     * @return 관계된 데이터의 마커가 현재 표시되고 있는 좌표를 반환한다.
     */
    LatLng getPosition() {
        return this.position == null ? item.getPosition() : this.position;
    }
}
