package clustering;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.LatLng;

/** An item the clusterer places on the map by its position (a key of ClusterManager.addAll). */
public interface ClusterableItem {
    @NonNull
    LatLng getPosition();
}
