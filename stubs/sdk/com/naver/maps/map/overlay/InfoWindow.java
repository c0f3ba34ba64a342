// Stand-in for the Naver Maps SDK, written from the app's calls.
package com.naver.maps.map.overlay;

import android.view.View;

/** A window shown over a marker; its view comes from the adapter when it opens. */
public final class InfoWindow extends Overlay {
    private ViewAdapter adapter;
    private Marker marker;
    private View view;

    private com.naver.maps.geometry.LatLng position;

    public InfoWindow() {}

    public com.naver.maps.geometry.LatLng getPosition() { return position; }

    public void setPosition(com.naver.maps.geometry.LatLng position) { this.position = position; }

    public ViewAdapter getAdapter() { return adapter; }

    public void setAdapter(ViewAdapter adapter) { this.adapter = adapter; }

    public void open(Marker marker) {
        this.marker = marker;
        setMap(marker.getMap());
        view = adapter != null ? adapter.getView(this) : null;
    }

    public void close() {
        setMap(null);
        marker = null;
        view = null;
    }

    public abstract static class ViewAdapter {
        public abstract View getView(InfoWindow infoWindow);
    }
}
