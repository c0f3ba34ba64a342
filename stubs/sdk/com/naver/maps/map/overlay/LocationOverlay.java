// Stand-in for the Naver Maps SDK, written from the app's calls.
package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;

/** The current-location mark; NaverMap moves it as its location source reports. */
public final class LocationOverlay extends Overlay {
    private LatLng position;

    public LocationOverlay() {}

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) { this.position = position; }
}
