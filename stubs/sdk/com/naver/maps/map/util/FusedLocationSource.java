// Stand-in for the Naver Maps SDK, written from the app's calls.
package com.naver.maps.map.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.naver.maps.map.LocationSource;

/** Reports the device's last known location when location permission is granted. */
public class FusedLocationSource implements LocationSource {
    private final Activity activity;
    private final Fragment fragment;
    private OnLocationChangedListener listener;

    public FusedLocationSource(Activity activity, int permissionRequestCode) {
        this.activity = activity;
        this.fragment = null;
    }

    public FusedLocationSource(Fragment fragment, int permissionRequestCode) {
        this.activity = null;
        this.fragment = fragment;
    }

    /**
     * Sends at most one last known fix and never asks for permission; the SDK's source requests it
     * with the given code and keeps sending updates.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        this.listener = listener;
        Context context = activity != null ? activity : fragment.getContext();
        if (context == null || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) return;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        if (best != null) listener.onLocationChanged(best);
    }

    @Override
    public void deactivate() {
        listener = null;
    }
}
