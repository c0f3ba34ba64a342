// Stand-in for the Naver Maps SDK, written from the app's calls.
package com.naver.maps.map.indoor;

public final class IndoorZone {
    private final IndoorLevel[] levels;

    public IndoorZone(IndoorLevel[] levels) { this.levels = levels; }

    public IndoorLevel[] getLevels() { return levels; }
}
