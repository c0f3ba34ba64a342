// Stand-in for the Naver Maps SDK, written from the app's calls.
package com.naver.maps.map.overlay;

import com.naver.maps.map.NaverMap;

/** Something placed on a map; setting map to null removes it. */
public abstract class Overlay {
    private NaverMap map;
    private int zIndex;
    private boolean visible = true;
    private OnClickListener onClickListener;

    public NaverMap getMap() { return map; }

    public void setMap(NaverMap map) {
        if (this.map != null) this.map.getOverlays().remove(this);
        this.map = map;
        if (map != null) map.getOverlays().add(this);
    }

    public int getZIndex() { return zIndex; }

    public void setZIndex(int zIndex) { this.zIndex = zIndex; }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) { this.visible = visible; }

    public OnClickListener getOnClickListener() { return onClickListener; }

    public void setOnClickListener(OnClickListener listener) { onClickListener = listener; }

    public interface OnClickListener {
        /** Returns true when the click was handled. */
        boolean onClick(Overlay overlay);
    }
}
