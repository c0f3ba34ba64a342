// Stand-in for the Naver Maps SDK, written from the app's calls.
package com.naver.maps.map.indoor;

public final class IndoorLevel {
}
