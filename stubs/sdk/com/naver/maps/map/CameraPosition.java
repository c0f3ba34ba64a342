// Stand-in for the Naver Maps SDK, written from the app's calls.
package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;

/** Where the camera looks and how far it is zoomed. */
public final class CameraPosition {
    private final LatLng target;
    private final double zoom;

    public CameraPosition(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public LatLng getTarget() { return target; }

    public double getZoom() { return zoom; }

    @Override public boolean equals(Object o) {
        return o instanceof CameraPosition && ((CameraPosition) o).target.equals(target)
                && Double.compare(((CameraPosition) o).zoom, zoom) == 0;
    }

    @Override public int hashCode() { return target.hashCode() * 31 + Double.hashCode(zoom); }

    @Override public String toString() { return "CameraPosition{target=" + target + ", zoom=" + zoom + "}"; }
}
