/*
 * Stores a region with a zone index and a level index in final fields, and resolves the indices to
 * objects only when asked, using the region's zone array and then that zone's level array.
 */
package app.indoor;

import androidx.annotation.NonNull;

import com.naver.maps.map.indoor.IndoorLevel;
import com.naver.maps.map.indoor.IndoorRegion;
import com.naver.maps.map.indoor.IndoorZone;

public final class IndoorPosition {
    private final IndoorRegion region;
    private final int zoneIndex;
    private final int levelIndex;

    public IndoorPosition(@NonNull IndoorRegion region, int zoneIndex, int levelIndex) {
        this.region = region;
        this.zoneIndex = zoneIndex;
        this.levelIndex = levelIndex;
    }

    @NonNull
    public IndoorRegion getRegion() {
        return region;
    }

    public int getZoneIndex() {
        return zoneIndex;
    }

    public int getLevelIndex() {
        return levelIndex;
    }

    @NonNull
    public IndoorLevel getLevel() {
        // Goes through getZone(), so levelIndex counts within the selected zone's levels; an index
        // out of range throws ArrayIndexOutOfBoundsException here, since the constructor checks
        // nothing.
        return getZone().getLevels()[levelIndex];
    }

    @NonNull
    public IndoorZone getZone() {
        return region.getZones()[zoneIndex];
    }
}
