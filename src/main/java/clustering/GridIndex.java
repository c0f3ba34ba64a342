/*
 * Keeps one spatial hash of cluster nodes per zoom, from a minimum to a maximum zoom inclusive.
 * Each hash maps a packed cell key to the list of nodes whose Mercator point falls in that cell. A
 * cell is as wide as a tile at its zoom, so each zoom up halves the cell width. The engine adds a
 * node at every zoom of its visible range and removes it the same way. nearest and itemsWithin
 * scan the square of cells around a node for candidates within the zoom's threshold.
 */
package clustering;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class GridIndex {
    private final int minZoom;
    private final List grids;

    GridIndex(int minZoom, int maxZoom) {
        this.minZoom = minZoom;

        // Both ends are inclusive: GridIndex(5, 19) holds 15 grids, and zoom z lives at index z -
        // 5.
        final int size = maxZoom - minZoom + 1;
        this.grids = new ArrayList(size);
        for (int i=0; i<size; i++) {
            this.grids.add(new LongSparseArray());
        }
    }

    /**
     * The column is the shifted Mercator x divided by the tile span at this zoom, truncated by the
     * int cast.
     */
    private static int cellX(int zoom, double merX) {
        return (int) ((merX + 2.0037508342789244E07)/TileScales.tileSpans[zoom]);
    }

    /**
     * Rows count from the top, so a larger y gives a smaller row.
     */
    private static int cellY(int zoom, double merY) {
        return (int) ((2.0037508342789244E07 - merY)/TileScales.tileSpans[zoom]);
    }

    private static long cellKey(int cellX, int cellY) {
        // The column goes in the high 32 bits and the row in the low bits; for example, column 3
        // and row 5 give (3 << 32) | 5.
        return ((long)cellX << 32) | cellY;
    }

    private static long cellKeyOf(int zoom, @NonNull util.MercatorPoint merc) {
        return cellKey(cellX(zoom, merc.x), cellY(zoom, merc.y));
    }

    @NonNull
    private List cellItems(int zoom, long cellKey) {
        List items = (List) ((LongSparseArray) grids.get(zoom - minZoom)).get(cellKey);
        // 셀에 항목이 없으면 빈 리스트를 반환한다.
        if (items == null) {
            // The shared empty list is read-only, so callers must not add to it.
            return Collections.emptyList();
        }
        return items;
    }

    public void clear() {
        for (Object aGrid : grids) {
            ((LongSparseArray) aGrid).clear();
        }
    }

    public void removeFromRange(final int minZoom, final int maxZoom, @NonNull ClusterNode node) {
        final util.MercatorPoint merc = node.getMercator();
        for (int zoom=minZoom; zoom<=maxZoom; zoom++) {
            final long cellId = cellKeyOf(zoom, merc);
            final LongSparseArray grid = (LongSparseArray) grids.get(zoom - this.minZoom);
            List items = (List) grid.get(cellId);
            if (items == null) {
                continue;
            }
            // The node is found by equals. The loop breaks right after the removal so iteration
            // does not continue over the changed list, and an emptied cell is dropped from the
            // grid.
            for (Object anItem : items) {
                if (node.equals((ClusterNode)anItem)) {
                    items.remove(node);
                    if (items.isEmpty()) {
                        grid.remove(cellId);
                    }
                    break;
                }
            }
        }
    }

    /**
     * There is no duplicate check, so adding a node twice for the same zoom leaves two entries.
     */
    public void addToRange(int minZoom, int maxZoom, @NonNull ClusterNode node) {
        final util.MercatorPoint merc = node.getMercator();
        for (int zoom=minZoom; zoom <= maxZoom; zoom++) {
            final long cellId = cellKeyOf(zoom, merc);
            final LongSparseArray grid = (LongSparseArray) grids.get(zoom - this.minZoom);
            List items = (List) grid.get(cellId);
            if (items == null) {
                items = new ArrayList();
                grid.put(cellId, items);
            }
            items.add(node);
        }
    }

    /**
     * 키 값이 가리키는 셀에 있는 모든 항목을 반환한다.
     */
    @NonNull
    public List<ClusterNode> itemsByKey(long key) {
        // The three values read from the key are used as zoom, column and row.
        return itemsInCell(com.naver.maps.map.v_2.z(key), com.naver.maps.map.v_2.x(key), com.naver.maps.map.v_2.y(key));
    }

    @Nullable
    public ClusterNode nearest(int zoom, @NonNull ClusterNode item, double clusterRadius, @NonNull ThresholdProvider thresholds, @NonNull DistanceProvider distances) {
        final util.MercatorPoint point = item.getCoord();
        // 클러스터링 대상 영역을 정사각형으로 지정한다.
        final double groupBoundary = clusterRadius * TileScales.pixelSpans[zoom];
        // clusterRadius is scaled by pixelSpans[zoom], so the same radius covers half the Mercator
        // distance one zoom up.
        final int minCellX = cellX(zoom, point.x - groupBoundary);
        // Rows grow downward, so y + boundary gives the smaller row index; this is why the row
        // loop runs from maxCellY up to minCellY.
        final int maxCellY = cellY(zoom, point.y + groupBoundary);
        final int maxCellX = cellX(zoom, point.x + groupBoundary);
        final int minCellY = cellY(zoom, point.y - groupBoundary);

        final LongSparseArray grid = gridAt(zoom);
        ClusterNode nearest = null;
        // The threshold is the starting bound, so only candidates within it qualify. With <=, a
        // later candidate at the same distance replaces an earlier one, and null means nothing was
        // close enough.
        double minDistance = thresholds.getThreshold(zoom);
        for (int cellX = minCellX; cellX <= maxCellX; cellX++) {
            for (int cellY = maxCellY; cellY <= minCellY; cellY++) {
                List cellItems = (List) grid.get(cellKey(cellX, cellY));
                if (cellItems != null) {
                    for (Object anItem : cellItems) {
                        ClusterNode candidate = (ClusterNode)anItem;
                        double distance = distances.getDistance(zoom, item, candidate);
                        if (distance <= minDistance) {
                            minDistance = distance;
                            nearest = candidate;
                        }
                    }
                }
            }
        }
        return nearest;
    }

    @NonNull
    public List<ClusterNode> itemsInCell(int zoom, int cellX, int cellY) {
        return cellItems(zoom, cellKey(cellX, cellY));
    }

    @NonNull
    public LongSparseArray gridAt(int zoom) {
        // zoom must lie in the constructor's range, or the list lookup fails.
        return (LongSparseArray) grids.get(zoom - minZoom);
    }

    /**
     * 이웃 셀을 조회하여 임계값 내에 있는 클러스터링 항목들을 가져온다.
     */
    @NonNull
    public List<ClusterNode> itemsWithin(int zoom, @NonNull ClusterNode item, double clusterRadius, @NonNull ThresholdProvider thresholds, @NonNull DistanceProvider distances) {
        // Uses the same search square and threshold as nearest, but returns every candidate within
        // the threshold, in cell scan order.
        List<ClusterNode> items = new ArrayList<>();
        util.MercatorPoint point = item.getCoord();
        // 클러스터링 대상 영역을 정사각형으로 지정한다.
        final double groupBoundary = clusterRadius * TileScales.pixelSpans[zoom];
        final int minCellX = cellX(zoom, point.x - groupBoundary);
        final int maxCellY = cellY(zoom, point.y + groupBoundary);
        final int maxCellX = cellX(zoom, point.x + groupBoundary);
        final int minCellY = cellY(zoom, point.y - groupBoundary);

        final LongSparseArray grid = gridAt(zoom);
        double minDistance = thresholds.getThreshold(zoom);
        for (int cellX = minCellX; cellX <= maxCellX; cellX++) {
            for (int cellY = maxCellY; cellY <= minCellY; cellY++) {
                List cellItems = (List) grid.get(cellKey(cellX, cellY));
                if (cellItems != null) {
                    for (Object anItem : cellItems) {
                        ClusterNode candidate = (ClusterNode)anItem;
                        double distance = distances.getDistance(zoom, item, candidate);
                        if (distance <= minDistance) {
                            items.add(candidate);
                        }
                    }
                }
            }
        }
        return items;
    }
}
