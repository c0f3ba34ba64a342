package clustering;

import androidx.annotation.NonNull;

/** What the renderer needs besides the cluster marker updater: the item marker updater. */
class ClusterOptions {
    @NonNull
    final LeafMarkerUpdater leafUpdater;

    ClusterOptions(@NonNull LeafMarkerUpdater leafUpdater) {
        this.leafUpdater = leafUpdater;
    }
}
