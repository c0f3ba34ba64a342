/*
 * A marker's content with all fields final: id, tag, Mercator point, LatLng and the zoom range it
 * shows at; subclasses such as LeafMarkerItem add their own data. Equality covers class, id,
 * zooms, position and tag but not the Mercator point, and the hash uses the id alone.
 */
package clustering;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.LatLng;

/** What one marker on the map shows: a cluster or an item, with the zooms it is shown at. */
public abstract class MarkerItem {
    private final long id;
    private final Object tag;
    private final util.MercatorPoint coord;
    private final LatLng position;
    private final int minZoom;
    private final int maxZoom;

    MarkerItem(long id, @Nullable Object tag, @NonNull util.MercatorPoint coord, @NonNull LatLng position, int minZoom, int maxZoom) {
        this.id = id;
        this.tag = tag;
        this.coord = coord;
        this.position = position;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    public long getId() {
        return id;
    }

    @Nullable
    public Object getTag() {
        return tag;
    }

    @NonNull
    util.MercatorPoint getCoord() {
        return coord;
    }

    @NonNull
    public LatLng getPosition() {
        return position;
    }

    public int getMinZoom() {
        return minZoom;
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof: a LeafMarkerItem never equals an item of another
        // subclass, even with the same id.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MarkerItem that = (MarkerItem) o;
        return id == that.id && minZoom == that.minZoom && maxZoom == that.maxZoom
                && position.equals(that.position) && (tag == null ? that.tag == null : tag.equals(that.tag));
    }

    @Override
    public int hashCode() {
        // Hashing by id alone fits equals, since equal items always share an id; items differing
        // only in tag or zoom share a hash.
        return Long.hashCode(id);
    }
}
