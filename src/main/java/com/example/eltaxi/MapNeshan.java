package com.example.eltaxi;

import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import org.neshan.mapsdk.model.Marker;

import ui.BaseActivity;

/** Neshan map screen; AppCallbackDispatcher's owner-less map callbacks log here. */
public class MapNeshan extends BaseActivity {
    static final String TAG = "MapNeshan";

    // Pads the view by the system bar insets
    static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    static void onMarkerClicked(Marker marker) { Log.d(TAG, "onMarkerClicked"); }
    static void onMapClicked(R3.a_2 point) { Log.d(TAG, "onMapClicked " + point); }
}
