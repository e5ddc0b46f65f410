/*
 * Sets up the Mapbox picker through view binding and passes the coordinator's insets to
 * AppCallbackDispatcher with code 24. All callbacks are static and receive the activity as owner.
 * The three buttons and the two replies write info lines under TAG, and both request errors show
 * the error text in a long toast.
 */
package com.example.eltaxi;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import com.android.volley.VolleyError;
import com.example.eltaxi.databinding.SelectionLocationMapirBinding;

import ui.BaseActivity;

/**
 * Picking a location on the Mapbox map, shown through SelectionLocationMapirBinding. Its button
 * and reply handlers name no view or field to act on, so they log.
 */
public class SelectionLocationMapir extends BaseActivity {
    private static final String TAG = "SelectionLocationMapir";
    SelectionLocationMapirBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = SelectionLocationMapirBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinator, new AppCallbackDispatcher(24));
    }

    static void onFirstButtonClick(SelectionLocationMapir owner, View view) {
        Log.i(TAG, "first button");
    }

    static void onSecondButtonClick(SelectionLocationMapir owner, View view) {
        Log.i(TAG, "second button");
    }

    static void onThirdButtonClick(SelectionLocationMapir owner, View view) {
        Log.i(TAG, "third button");
    }

    static void onFirstError(SelectionLocationMapir owner, VolleyError error) {
        // The activity serves as the toast's context, and the error text is shown unchanged.
        Toast.makeText(owner, error.toString(), Toast.LENGTH_LONG).show();
    }

    static void onSecondError(SelectionLocationMapir owner, VolleyError error) {
        Toast.makeText(owner, error.toString(), Toast.LENGTH_LONG).show();
    }

    static void onFirstResponse(SelectionLocationMapir owner, String response) {
        // The whole reply body goes into the log unchanged.
        Log.i(TAG, "first response: " + response);
    }

    static void onSecondResponse(SelectionLocationMapir owner, String response) {
        Log.i(TAG, "second response: " + response);
    }
}
