/*
 * Base of the cluster tree: a node keeps a fixed id plus a tag, parent and zoom range that only
 * code in this package can set, and subclasses supply its coordinates, item count and marker item.
 */
package clustering;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.LatLng;

/** A node of the cluster tree: an item (ClusterLeaf) or a cluster (ClusterGroup), shown from minZoom to maxZoom. */
public abstract class ClusterNode {
    private final long id;
    private Object tag;
    private ClusterGroup parent;
    /**
     * Both zooms are 0 until set.
     */
    private int minZoom;
    private int maxZoom;

    ClusterNode(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    @Nullable
    public Object getTag() {
        return tag;
    }

    void setTag(@Nullable Object tag) {
        this.tag = tag;
    }

    @Nullable
    ClusterGroup getParent() {
        return parent;
    }

    void setParent(@Nullable ClusterGroup parent) {
        this.parent = parent;
    }

    public int getMinZoom() {
        return minZoom;
    }

    void setMinZoom(int minZoom) {
        this.minZoom = minZoom;
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
    }

    @NonNull
    util.MercatorPoint getMercator() {
        return getCoord();
    }

    @NonNull
    public abstract util.MercatorPoint getCoord();

    @NonNull
    public abstract LatLng getPosition();

    /**
     * Items under the node; a leaf gives 1, and centroids weigh children by it.
     */
    public abstract int getSize();

    @NonNull
    abstract MarkerItem getItem();
}
