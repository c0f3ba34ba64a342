/*
 * Draws the engine's output as markers, with a map of holders keyed by item id as its state.
 * renderChanges and showItems both go through show, which replaces any holder under the id, and
 * hide, which drops it and takes its marker off with updateMarker(null). The camera listener keeps
 * the set of visible tile keys and sends the controller only the differences. setMap moves the
 * listener and calls redraw, which empties holders, tiles and the controller before asking again.
 */
package clustering;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.Marker;

import common.ParentLink;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps one marker per cluster or item the engine shows, on the main thread. As the camera moves it
 * tells the engine which tiles of which zoom are in view. Markers change without animation.
 */
class ClusterRenderer {
    private final ClusterController controller;
    private final MapContext mapContext;
    private final ClusterMarkerUpdater clusterUpdater;
    private final ClusterOptions options;
    private final int rootZoom;
    private final int leafZoom;
    private final MarkerPool markerPool = new MarkerPool();
    private final Map<Long, MarkerHolder> holders = new HashMap<>();
    private Set<Long> tiles = new HashSet<>();
    private NaverMap map;
    /**
     * Any camera change, whatever its reason or animation, recomputes the visible tiles.
     */
    private final NaverMap.OnCameraChangeListener cameraListener = (reason, animated) -> updateTiles();

    ClusterRenderer(@NonNull ClusterController controller, @NonNull MapContext mapContext,
                    @NonNull ClusterMarkerUpdater clusterUpdater, @NonNull ClusterOptions options,
                    int rootZoom, int leafZoom, int duration, boolean drawnFirst) {
        this.controller = controller;
        this.mapContext = mapContext;
        this.clusterUpdater = clusterUpdater;
        this.options = options;
        this.rootZoom = rootZoom;
        this.leafZoom = leafZoom;
    }

    MarkerPool getMarkerPool() {
        return markerPool;
    }

    LeafMarkerUpdater getLeafUpdater() {
        return options.leafUpdater;
    }

    ClusterMarkerUpdater getClusterUpdater() {
        return clusterUpdater;
    }

    void setMap(@Nullable final NaverMap map) {
        // Setting the same map again returns early, so the listener is never added twice and no
        // redraw runs.
        if (map == this.map) {
            return;
        }
        if (this.map != null) {
            this.map.removeOnCameraChangeListener(cameraListener);
        }
        this.map = map;
        if (map != null) {
            map.addOnCameraChangeListener(cameraListener);
        }
        // Redraw runs even when the map becomes null: markers are removed, and updateTiles is
        // skipped since there is no map.
        redraw(null);
    }

    /** Sends the engine the tiles that came into view and those that left it. */
    private void updateTiles() {
        // Zoom is floored, then clamped to rootZoom through leafZoom + 1: with 0 and 16, a camera
        // at 13.7 asks for zoom 13 and one at 19.2 for zoom 17.
        final int zoom = util.MathUtil.clamp((int) Math.floor(map.getCameraPosition().getZoom()), rootZoom, leafZoom + 1);
        final Set<Long> now = mapContext.visibleTiles(map, zoom);
        // Set differences: tiles {A, B} before and {B, C} now give added {C} and removed {A}.
        final Set<Long> added = new HashSet<>(now);
        added.removeAll(tiles);
        final Set<Long> removed = new HashSet<>(tiles);
        removed.removeAll(now);
        tiles = now;
        // A pan that stays within the same tiles makes no engine call.
        if (!added.isEmpty() || !removed.isEmpty()) {
            controller.updateClusters(zoom, added, removed);
        }
    }

    void renderChanges(@NonNull Collection added, @NonNull Collection removed, @NonNull Map changed) {
        // Removals carry the marker id as a Long in the link's item and go first, so an id both
        // removed and added ends up shown.
        for (Object link : removed) {
            hide((Long) ((ParentLink) link).item);
        }
        for (Object link : added) {
            show((MarkerItem) ((ParentLink) link).item);
        }
        for (Object item : changed.values()) {
            show((MarkerItem) item);
        }
    }

    /** Items to show or update (MarkerItem) and ids to remove (Long); null changes nothing. */
    void showItems(@Nullable Collection changes, @Nullable ClusterCallback callback) {
        if (changes != null) {
            for (Object change : changes) {
                // Any element that is not a MarkerItem must be a Long id, or the cast fails.
                if (change instanceof MarkerItem) {
                    show((MarkerItem) change);
                } else {
                    hide((Long) change);
                }
            }
        }
        if (callback != null) {
            callback.onComplete();
        }
    }

    /** Removes every marker and asks the engine again for the tiles in view. */
    void redraw(@Nullable ClusterCallback callback) {
        for (MarkerHolder holder : new ArrayList<>(holders.values())) {
            holder.updateMarker(null);
        }
        holders.clear();
        // With the tile set emptied, the next updateTiles sends every visible tile as added.
        tiles = new HashSet<>();
        controller.clear();
        if (map != null) {
            updateTiles();
        }
        if (callback != null) {
            callback.onComplete();
        }
    }

    private void show(@NonNull MarkerItem item) {
        // Hiding first means a changed item replaces its marker instead of leaving a second one
        // under the same id.
        hide(item.getId());
        final MarkerHolder holder = new MarkerHolder(this, item);
        holders.put(item.getId(), holder);
        holder.updateMarker(map);
    }

    private void hide(long id) {
        final MarkerHolder holder = holders.remove(id);
        if (holder != null) {
            holder.updateMarker(null);
        }
    }

    /** Markers taken off the map are reused for the next ones shown. */
    static final class MarkerPool {
        private final ArrayDeque<Marker> free = new ArrayDeque<>();

        @NonNull
        Marker retainMarker(@NonNull MarkerItem item) {
            // poll and push both work at the head, so the most recently released marker is reused
            // first; an empty pool makes a new one.
            final Marker marker = free.poll();
            return marker != null ? marker : new Marker();
        }

        void releaseMarker(@NonNull MarkerItem item, @NonNull Marker marker) {
            free.push(marker);
        }
    }
}
