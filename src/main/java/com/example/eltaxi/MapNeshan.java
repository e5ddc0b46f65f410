/*
 * Static map callbacks that only write debug lines under TAG. A map click logs the tapped point; a
 * marker click logs nothing about the marker.
 */
package com.example.eltaxi;

import android.util.Log;

import org.neshan.common.model.LatLng;
import org.neshan.mapsdk.model.Marker;

import ui.BaseActivity;

/** Neshan map screen; AppCallbackDispatcher's owner-less map callbacks log here. */
public class MapNeshan extends BaseActivity {
    static final String TAG = "MapNeshan";

    static void onMarkerClicked(Marker marker) { Log.d(TAG, "onMarkerClicked"); }
    static void onMapClicked(LatLng point) { Log.d(TAG, "onMapClicked " + point); }
}
