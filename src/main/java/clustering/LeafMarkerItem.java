package clustering;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.LatLng;

/** The marker of one item; key is the item as it was added. */
public class LeafMarkerItem extends MarkerItem {
    private final ClusterableItem key;

    LeafMarkerItem(long id, @Nullable Object tag, @NonNull util.MercatorPoint coord, @NonNull LatLng position, int minZoom, int maxZoom,
                   @NonNull ClusterableItem key) {
        super(id, tag, coord, position, minZoom, maxZoom);
        this.key = key;
    }

    @NonNull
    public ClusterableItem getKey() {
        return key;
    }
}
