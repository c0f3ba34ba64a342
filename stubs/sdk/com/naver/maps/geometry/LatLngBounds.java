// Stand-in for the Naver Maps SDK, written from the app's calls.
package com.naver.maps.geometry;

/** A rectangle given by its south-west and north-east corners. */
public final class LatLngBounds {
    private final LatLng southWest;
    private final LatLng northEast;

    public LatLngBounds(LatLng southWest, LatLng northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    public LatLng getSouthWest() { return southWest; }

    public LatLng getNorthEast() { return northEast; }

    public LatLng getNorthWest() { return new LatLng(northEast.getLatitude(), southWest.getLongitude()); }

    public LatLng getSouthEast() { return new LatLng(southWest.getLatitude(), northEast.getLongitude()); }

    public boolean contains(LatLng p) {
        return p.getLatitude() >= southWest.getLatitude() && p.getLatitude() <= northEast.getLatitude()
                && p.getLongitude() >= southWest.getLongitude() && p.getLongitude() <= northEast.getLongitude();
    }

    @Override public boolean equals(Object o) {
        return o instanceof LatLngBounds && ((LatLngBounds) o).southWest.equals(southWest)
                && ((LatLngBounds) o).northEast.equals(northEast);
    }

    @Override public int hashCode() { return southWest.hashCode() * 31 + northEast.hashCode(); }

    @Override public String toString() { return "LatLngBounds{southWest=" + southWest + ", northEast=" + northEast + "}"; }
}
