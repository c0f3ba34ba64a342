/*
 * Pins a DistanceProvider to the zoom given at construction: getDistance ignores its own zoom
 * argument and always measures at the stored one.
 */
package clustering;

import androidx.annotation.NonNull;

/** A distance provider fixed to one zoom. */
class DistanceAtZoom implements DistanceProvider {
    private final DistanceProvider distances;
    private final int zoom;

    DistanceAtZoom(DistanceProvider distances, int zoom) {
        this.distances = distances;
        this.zoom = zoom;
    }

    @Override
    public double getDistance(int zoom, @NonNull ClusterNode a, @NonNull ClusterNode b) {
        return distances.getDistance(this.zoom, a, b);
    }
}
