// Stand-in for the Naver Maps SDK, written from the app's calls.
package com.naver.maps.map;

import android.view.Gravity;

/** The map's on-screen controls; kept as settings, nothing is drawn. */
public final class UiSettings {
    private boolean zoomControlEnabled = true;
    private boolean compassEnabled = true;
    private int logoGravity = Gravity.BOTTOM | Gravity.START;
    private final int[] logoMargin = new int[4];

    UiSettings() {}

    public boolean isZoomControlEnabled() { return zoomControlEnabled; }

    public void setZoomControlEnabled(boolean enabled) { zoomControlEnabled = enabled; }

    public boolean isCompassEnabled() { return compassEnabled; }

    public void setCompassEnabled(boolean enabled) { compassEnabled = enabled; }

    public int getLogoGravity() { return logoGravity; }

    public void setLogoGravity(int gravity) { logoGravity = gravity; }

    public void setLogoMargin(int left, int top, int right, int bottom) {
        logoMargin[0] = left;
        logoMargin[1] = top;
        logoMargin[2] = right;
        logoMargin[3] = bottom;
    }
}
