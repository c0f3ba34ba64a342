package clustering;

import androidx.annotation.NonNull;

/** The distance between two nodes, in screen pixels at a zoom. */
interface DistanceProvider {
    double getDistance(int zoom, @NonNull ClusterNode a, @NonNull ClusterNode b);
}
