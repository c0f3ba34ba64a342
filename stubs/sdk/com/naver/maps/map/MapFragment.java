// Stand-in for the Naver Maps SDK, written from the app's calls.
package com.naver.maps.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** Shows a plain view in place of the map and hands a NaverMap to getMapAsync callbacks. */
public class MapFragment extends Fragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private NaverMap naverMap;

    public static MapFragment newInstance() { return new MapFragment(); }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle state) {
        super.onViewCreated(view, state);
        naverMap = new NaverMap(requireContext(), view);
        for (OnMapReadyCallback callback : pending) deliver(callback);
        pending.clear();
    }

    /** The callback always runs later on the main thread, never inside this call. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (naverMap == null) pending.add(callback);
        else deliver(callback);
    }

    private void deliver(OnMapReadyCallback callback) {
        final NaverMap map = naverMap;
        handler.post(() -> callback.onMapReady(map));
    }
}
