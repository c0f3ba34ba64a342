// Stand-in for the Naver Maps SDK, written from the app's calls.
package com.naver.maps.map.overlay;

import android.graphics.PointF;

import com.naver.maps.geometry.LatLng;

public final class Marker extends Overlay {
    /**
     * Adding a marker with no position works here; the SDK throws when such a marker is added.
     */
    private LatLng position;
    private OverlayImage icon;
    private int width;
    private int height;
    private PointF anchor = new PointF(0.5f, 1f);
    private String captionText = "";

    public Marker() {}

    public Marker(LatLng position) { this.position = position; }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) { this.position = position; }

    public OverlayImage getIcon() { return icon; }

    public void setIcon(OverlayImage icon) { this.icon = icon; }

    public int getWidth() { return width; }

    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }

    public void setHeight(int height) { this.height = height; }

    public PointF getAnchor() { return anchor; }

    public void setAnchor(PointF anchor) { this.anchor = anchor; }

    public String getCaptionText() { return captionText; }

    public void setCaptionText(String captionText) { this.captionText = captionText; }
}
