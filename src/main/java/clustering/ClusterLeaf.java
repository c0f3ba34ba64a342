/*
 * A tree node for one added item: it holds the item, its LatLng and the Mercator point projected
 * once at construction, and counts as a single item.
 */
package clustering;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.LatLng;

/** A node holding one item. */
class ClusterLeaf extends ClusterNode {
    private final ClusterableItem key;
    private final LatLng position;
    private final util.MercatorPoint coord;

    ClusterLeaf(long id, @NonNull ClusterableItem key, @NonNull LatLng position) {
        super(id);
        this.key = key;
        this.position = position;
        this.coord = util.MercatorPoint.fromLatLng(position);
    }

    @Override
    @NonNull
    public util.MercatorPoint getCoord() {
        return coord;
    }

    @Override
    @NonNull
    public LatLng getPosition() {
        return position;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    @NonNull
    MarkerItem getItem() {
        // A new marker item is built on each call, from the node's current tag and zoom range.
        return new LeafMarkerItem(getId(), getTag(), coord, position, getMinZoom(), getMaxZoom(), key);
    }
}
