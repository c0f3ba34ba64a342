// Stand-in for the Naver Maps SDK, written from the app's calls.
package com.naver.maps.map.indoor;

public final class IndoorRegion {
    private final IndoorZone[] zones;

    public IndoorRegion(IndoorZone[] zones) { this.zones = zones; }

    public IndoorZone[] getZones() { return zones; }
}
