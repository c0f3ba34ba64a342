// Stand-in for the Naver Maps SDK, written from the app's calls.
package com.naver.maps.map;

public interface OnMapReadyCallback {
    void onMapReady(NaverMap naverMap);
}
