package clustering;

import androidx.annotation.NonNull;

/** Where a cluster stands, from its children. */
interface CoordProvider {
    @NonNull
    util.MercatorPoint getPosition(@NonNull ClusterGroup group);
}
