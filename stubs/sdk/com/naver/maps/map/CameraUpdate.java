// Stand-in for the Naver Maps SDK, written from the app's calls.
package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;

/** A camera move; NaverMap.moveCamera applies it to the current position. */
public final class CameraUpdate {
    /** Moves the app makes without giving a reason. */
    public static final int REASON_DEVELOPER = 0;
    /** Moves made by the map's controls. */
    public static final int REASON_CONTROL = -2;

    private final LatLng target;      // null keeps the target
    private final Double zoom;        // absolute zoom, or null
    private final double zoomDelta;   // added when zoom is null
    private CameraAnimation animation;
    private int reason = REASON_DEVELOPER;

    private CameraUpdate(LatLng target, Double zoom, double zoomDelta) {
        this.target = target;
        this.zoom = zoom;
        this.zoomDelta = zoomDelta;
    }

    public static CameraUpdate scrollTo(LatLng target) { return new CameraUpdate(target, null, 0); }

    public static CameraUpdate scrollAndZoomTo(LatLng target, double zoom) { return new CameraUpdate(target, zoom, 0); }

    public static CameraUpdate zoomTo(double zoom) { return new CameraUpdate(null, zoom, 0); }

    public static CameraUpdate zoomIn() { return new CameraUpdate(null, null, 1); }

    public static CameraUpdate zoomOut() { return new CameraUpdate(null, null, -1); }

    public CameraUpdate animate(CameraAnimation animation) {
        this.animation = animation;
        return this;
    }

    public CameraUpdate reason(int reason) {
        this.reason = reason;
        return this;
    }

    int getReason() { return reason; }

    boolean isAnimated() { return animation != null; }

    CameraPosition applyTo(CameraPosition current) {
        LatLng t = target != null ? target : current.getTarget();
        double z = zoom != null ? zoom : current.getZoom() + zoomDelta;
        return new CameraPosition(t, z);
    }
}
