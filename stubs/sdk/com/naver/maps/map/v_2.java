// Stand-in for the Naver Maps SDK's tile key helper, written from the app's calls.
package com.naver.maps.map;

import util.MercatorPoint;

/** Packs a tile (zoom, column, row) into one long: 6 bits zoom, 29 bits column, 29 bits row. */
public final class v_2 {
    private static final double HALF = 2.0037508342789244E07;
    private static final long MASK = (1L << 29) - 1;

    private v_2() {}

    public static long from(int zoom, MercatorPoint point) {
        double span = 2 * HALF / (1L << zoom);
        long x = (long) ((point.x + HALF) / span);
        long y = (long) ((HALF - point.y) / span);
        return ((long) zoom << 58) | ((x & MASK) << 29) | (y & MASK);
    }

    public static int z(long key) { return (int) (key >>> 58); }

    public static int x(long key) { return (int) ((key >>> 29) & MASK); }

    public static int y(long key) { return (int) (key & MASK); }
}
