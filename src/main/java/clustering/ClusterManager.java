package clustering;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.map.NaverMap;

import java.util.Map;

/**
 * Clusters the items added to it on its map: near items at a zoom up to maxZoom show as one cluster
 * marker, and as the map zooms in the clusters release their items again.
 */
public class ClusterManager<T extends ClusterableItem> {
    private final ClusterController controller;
    private NaverMap map;

    private ClusterManager(@NonNull Builder<T> b) {
        final double screenDistance = b.screenDistance;
        controller = new ClusterController(
                zoom -> screenDistance,
                (zoom, a, c) -> Math.hypot(a.getCoord().x - c.getCoord().x, a.getCoord().y - c.getCoord().y) / TileScales.pixelSpans[zoom],
                ClusterManager::centroid,
                group -> null,
                new MapContext(), b.clusterMarkerUpdater, new ClusterOptions(b.leafMarkerUpdater),
                b.minZoom, b.maxZoom, 0, 20, screenDistance, 0, false);
    }

    /** The children's coordinates, each weighed by the number of items it holds. */
    @NonNull
    private static util.MercatorPoint centroid(@NonNull ClusterGroup group) {
        double x = 0, y = 0;
        int size = 0;
        for (ClusterNode child : group.getChildren()) {
            x += child.getCoord().x * child.getSize();
            y += child.getCoord().y * child.getSize();
            size += child.getSize();
        }
        return new util.MercatorPoint(x / size, y / size);
    }

    /** Adds items, each with its tag (may be null). */
    public void addAll(@NonNull Map<T, ?> items) {
        controller.replaceItems(items, null);
    }

    /** Removes every item and its marker. */
    public void clear() {
        controller.reset(null);
    }

    @Nullable
    public NaverMap getMap() {
        return map;
    }

    public void setMap(@Nullable NaverMap map) {
        this.map = map;
        controller.setMap(map);
    }

    public static class Builder<T extends ClusterableItem> {
        private int minZoom = 0;
        private int maxZoom = 16;
        private double screenDistance = 70;
        private ClusterMarkerUpdater clusterMarkerUpdater = new ClusterMarkerUpdater();
        private LeafMarkerUpdater leafMarkerUpdater = new LeafMarkerUpdater();

        /** The highest zoom at which items are still clustered. */
        @NonNull
        public Builder<T> maxZoom(int zoom) {
            maxZoom = zoom;
            return this;
        }

        /** How near, in screen pixels, items must be to join a cluster. */
        @NonNull
        public Builder<T> screenDistance(double distance) {
            screenDistance = distance;
            return this;
        }

        @NonNull
        public Builder<T> clusterMarkerUpdater(@NonNull ClusterMarkerUpdater updater) {
            clusterMarkerUpdater = updater;
            return this;
        }

        @NonNull
        public Builder<T> leafMarkerUpdater(@NonNull LeafMarkerUpdater updater) {
            leafMarkerUpdater = updater;
            return this;
        }

        @NonNull
        public ClusterManager<T> build() {
            return new ClusterManager<>(this);
        }
    }
}
