// Stand-in for the Naver Maps SDK's web-mercator coordinate, written from the app's calls.
package util;

import com.naver.maps.geometry.LatLng;

/** A point in web-mercator meters. */
public final class MercatorPoint {
    private static final double R = 6378137.0;

    public final double x;
    public final double y;

    public MercatorPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static MercatorPoint fromLatLng(LatLng latLng) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latLng.getLatitude()));
        return new MercatorPoint(Math.toRadians(latLng.getLongitude()) * R,
                Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2)) * R);
    }

    public LatLng toLatLng() {
        return new LatLng(Math.toDegrees(2 * Math.atan(Math.exp(y / R)) - Math.PI / 2), Math.toDegrees(x / R));
    }
}
