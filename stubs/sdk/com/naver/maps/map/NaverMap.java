// Stand-in for the Naver Maps SDK, written from the app's calls.
package com.naver.maps.map;

import android.content.Context;
import android.graphics.PointF;
import android.location.Location;
import android.util.DisplayMetrics;
import android.view.View;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.overlay.LocationOverlay;

import java.util.ArrayList;
import java.util.List;

/**
 * Map state without rendering: camera, bounds, location tracking and listeners. Camera moves are
 * applied at once and reported to the change and idle listeners.
 */
public final class NaverMap {
    /** Reason given to camera moves made by location tracking. */
    private static final int REASON_LOCATION = -3;
    private static final double TILE_DP = 256.0;

    private final Context context;
    private final View mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final LocationOverlay locationOverlay = new LocationOverlay();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(37.5666102, 126.9783881), 14.0);
    private LocationTrackingMode locationTrackingMode = LocationTrackingMode.None;
    private LocationSource locationSource;
    private LatLngBounds extent;
    private double minZoom = 0.0;
    private double maxZoom = 21.0;
    private final int[] contentPadding = new int[4];
    private OnMapClickListener onMapClickListener;
    private final List<com.naver.maps.map.overlay.Overlay> overlays = new ArrayList<>();
    private final List<OnCameraChangeListener> cameraChangeListeners = new ArrayList<>();
    private final List<OnCameraIdleListener> cameraIdleListeners = new ArrayList<>();
    private final List<OnLocationChangeListener> locationChangeListeners = new ArrayList<>();
    private final List<OnOptionChangeListener> optionChangeListeners = new ArrayList<>();

    NaverMap(Context context, View mapView) {
        this.context = context;
        this.mapView = mapView;
        locationOverlay.setVisible(false);
        locationOverlay.setMap(this);
    }

    /** What is on the map now (not in the SDK: lets tests see the markers). */
    public List<com.naver.maps.map.overlay.Overlay> getOverlays() { return overlays; }

    public Context getContext() { return context; }

    public UiSettings getUiSettings() { return uiSettings; }

    public LocationOverlay getLocationOverlay() { return locationOverlay; }

    public CameraPosition getCameraPosition() { return cameraPosition; }

    public void setCameraPosition(CameraPosition position) {
        moveTo(position, CameraUpdate.REASON_DEVELOPER, false);
    }

    public void moveCamera(CameraUpdate update) {
        moveTo(update.applyTo(cameraPosition), update.getReason(), update.isAnimated());
    }

    /**
     * Tracking mode stays as it is here; in the SDK, a camera move by the app or a gesture turns
     * Follow or Face into NoFollow.
     */
    private void moveTo(CameraPosition position, int reason, boolean animated) {
        LatLng t = position.getTarget();
        double lat = t.getLatitude(), lng = t.getLongitude();
        if (extent != null) {
            lat = Math.max(extent.getSouthWest().getLatitude(), Math.min(extent.getNorthEast().getLatitude(), lat));
            lng = Math.max(extent.getSouthWest().getLongitude(), Math.min(extent.getNorthEast().getLongitude(), lng));
        }
        double zoom = Math.max(minZoom, Math.min(maxZoom, position.getZoom()));
        cameraPosition = new CameraPosition(new LatLng(lat, lng), zoom);
        // Change and idle both fire within the call, even for animated moves; the SDK animates
        // over time and reports idle only once the camera settles.
        for (OnCameraChangeListener l : new ArrayList<>(cameraChangeListeners)) l.onCameraChange(reason, animated);
        for (OnCameraIdleListener l : new ArrayList<>(cameraIdleListeners)) l.onCameraIdle();
    }

    /** The area inside the content padding, from the camera, the zoom and the map view's size. */
    public LatLngBounds getContentBounds() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = mapView != null && mapView.getWidth() > 0 ? mapView.getWidth() : dm.widthPixels;
        int height = mapView != null && mapView.getHeight() > 0 ? mapView.getHeight() : dm.heightPixels;
        double halfW = Math.max(0, width - contentPadding[0] - contentPadding[2]) / 2.0;
        double halfH = Math.max(0, height - contentPadding[1] - contentPadding[3]) / 2.0;
        // Assumes a flat, north-up Mercator view of 256 dp tiles; the SDK takes these bounds from
        // its own projection, which also follows tilt and bearing.
        double world = TILE_DP * dm.density * Math.pow(2, cameraPosition.getZoom());
        LatLng c = cameraPosition.getTarget();
        double x = (c.getLongitude() + 180.0) / 360.0 * world;
        double sin = Math.sin(Math.toRadians(c.getLatitude()));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        return new LatLngBounds(toLatLng(x - halfW, y + halfH, world), toLatLng(x + halfW, y - halfH, world));
    }

    private static LatLng toLatLng(double x, double y, double world) {
        double lng = x / world * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * y / world;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        contentPadding[0] = left;
        contentPadding[1] = top;
        contentPadding[2] = right;
        contentPadding[3] = bottom;
    }

    public LatLngBounds getExtent() { return extent; }

    public void setExtent(LatLngBounds extent) {
        this.extent = extent;
        if (extent != null) moveTo(cameraPosition, CameraUpdate.REASON_DEVELOPER, false);
    }

    public double getMinZoom() { return minZoom; }

    public void setMinZoom(double minZoom) { this.minZoom = minZoom; }

    public double getMaxZoom() { return maxZoom; }

    public void setMaxZoom(double maxZoom) { this.maxZoom = maxZoom; }

    public LocationSource getLocationSource() { return locationSource; }

    public void setLocationSource(LocationSource source) {
        if (locationSource != null) locationSource.deactivate();
        locationSource = source;
        if (source != null && locationTrackingMode != LocationTrackingMode.None) activateSource();
    }

    public LocationTrackingMode getLocationTrackingMode() { return locationTrackingMode; }

    public void setLocationTrackingMode(LocationTrackingMode mode) {
        LocationTrackingMode old = locationTrackingMode;
        locationTrackingMode = mode;
        if (locationSource != null) {
            if (mode == LocationTrackingMode.None) locationSource.deactivate();
            else if (old == LocationTrackingMode.None) activateSource();
        }
        locationOverlay.setVisible(mode != LocationTrackingMode.None);
        if (old != mode) {
            for (OnOptionChangeListener l : new ArrayList<>(optionChangeListeners)) l.onOptionChange();
        }
    }

    private void activateSource() {
        final LocationSource source = locationSource;
        source.activate(location -> {
            if (location == null || source != locationSource || locationTrackingMode == LocationTrackingMode.None) return;
            LatLng at = new LatLng(location.getLatitude(), location.getLongitude());
            locationOverlay.setPosition(at);
            for (OnLocationChangeListener l : new ArrayList<>(locationChangeListeners)) l.onLocationChange(location);
            // Face moves the camera just like Follow; in the SDK, Face also turns the camera's
            // bearing toward the device's heading.
            if (locationTrackingMode == LocationTrackingMode.Follow || locationTrackingMode == LocationTrackingMode.Face) {
                moveTo(new CameraPosition(at, cameraPosition.getZoom()), REASON_LOCATION, false);
            }
        });
    }

    public void addOnCameraChangeListener(OnCameraChangeListener l) { cameraChangeListeners.add(l); }

    public void removeOnCameraChangeListener(OnCameraChangeListener l) { cameraChangeListeners.remove(l); }

    public void addOnCameraIdleListener(OnCameraIdleListener l) { cameraIdleListeners.add(l); }

    public void addOnLocationChangeListener(OnLocationChangeListener l) { locationChangeListeners.add(l); }

    public void addOnOptionChangeListener(OnOptionChangeListener l) { optionChangeListeners.add(l); }

    /** The map is handed out only once it is ready, so a load listener runs at once. */
    public void addOnLoadListener(OnLoadListener l) { l.onLoad(); }

    /**
     * Nothing calls this listener, as the stub's view takes no taps; the SDK calls it when the map
     * is tapped.
     */
    public void setOnMapClickListener(OnMapClickListener l) { onMapClickListener = l; }

    public OnMapClickListener getOnMapClickListener() { return onMapClickListener; }

    public interface OnCameraChangeListener { void onCameraChange(int reason, boolean animated); }

    public interface OnCameraIdleListener { void onCameraIdle(); }

    public interface OnLocationChangeListener { void onLocationChange(Location location); }

    public interface OnOptionChangeListener { void onOptionChange(); }

    public interface OnLoadListener { void onLoad(); }

    public interface OnMapClickListener { void onMapClick(PointF point, LatLng coord); }
}
