/*
 * Turns the map's content bounds into tiles for one zoom: both corners become Mercator points,
 * HALF shifts them so x counts from the west edge and y from the north, and dividing by the zoom's
 * tile span gives tile indices, clamped to the grid. Each tile adds the value v_2.from gives for
 * its centre point.
 */
package clustering;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.NaverMap;

import java.util.HashSet;
import java.util.Set;

/** The tiles of a zoom that the map's content area shows, as the engine keys them. */
class MapContext {
    private static final double HALF = 2.0037508342789244E07;

    @NonNull
    Set<Long> visibleTiles(@NonNull NaverMap map, int zoom) {
        final LatLngBounds bounds = map.getContentBounds();
        final util.MercatorPoint sw = util.MercatorPoint.fromLatLng(bounds.getSouthWest());
        final util.MercatorPoint ne = util.MercatorPoint.fromLatLng(bounds.getNorthEast());
        final double span = TileScales.tileSpans[zoom];
        // Zoom z has 2^z tiles per side, so zoom 3 indexes 0 through 7.
        final int last = (1 << zoom) - 1;
        final int minX = util.MathUtil.clamp((int) ((sw.x + HALF) / span), 0, last);
        final int maxX = util.MathUtil.clamp((int) ((ne.x + HALF) / span), 0, last);
        // Rows count southward, so the north-east corner gives the smallest row and the south-west
        // the largest.
        final int minY = util.MathUtil.clamp((int) ((HALF - ne.y) / span), 0, last);
        final int maxY = util.MathUtil.clamp((int) ((HALF - sw.y) / span), 0, last);
        final Set<Long> tiles = new HashSet<>();
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                tiles.add(com.naver.maps.map.v_2.from(zoom, new util.MercatorPoint(x * span - HALF + span / 2, HALF - y * span - span / 2)));
            }
        }
        return tiles;
    }
}
