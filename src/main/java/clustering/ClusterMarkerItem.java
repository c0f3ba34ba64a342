/*
 * Marker data for a cluster node, carrying the member count on top of the base marker fields.
 */
package clustering;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.LatLng;

/**
 * 클러스터용 마커 정보 클래스. 맵 상의 개별 마커가 클러스터를 표현할 때 사용한다.
 */
public class ClusterMarkerItem extends MarkerItem {
    private final int size; // 하위 데이터의 총 수

    ClusterMarkerItem(final long id, final Object tag, util.MercatorPoint coord, LatLng position, int minZoom, int maxZoom, int size) {
        super(id, tag, coord, position, minZoom, maxZoom);
        this.size = size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The classes must match exactly, so a cluster item never equals an instance of another
        // MarkerItem class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ClusterMarkerItem that = (ClusterMarkerItem) o;

        // Size is compared so that a cluster whose member count changed does not equal its older
        // item.
        if (size != that.size) {
            return false;
        }

        return true;
    }

    @Override
    @NonNull
    public LatLng getPosition() {
        return super.getPosition();
    }

    public int getSize() {
        return size;
    }

    @Override
    @Nullable
    public Object getTag() {
        return super.getTag();
    }

    @Override
    public int hashCode() {
        // Size is mixed into the base hash, in line with equals.
        int result = super.hashCode();
        result = 31 * result + size;
        return result;
    }
}
