// Stand-in for the Naver Maps SDK, written from the app's calls.
package com.naver.maps.map;

import android.location.Location;

/** Feeds device locations to a map while it tracks the location. */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
