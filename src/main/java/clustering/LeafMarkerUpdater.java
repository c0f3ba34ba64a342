package clustering;

import androidx.annotation.NonNull;

import com.naver.maps.map.overlay.Marker;

/** Styles an item's marker; the app overrides it and calls this first. */
public class LeafMarkerUpdater {
    public void updateLeafMarker(@NonNull LeafMarkerItem item, @NonNull Marker marker) {
    }
}
