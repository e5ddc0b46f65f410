/*
 * Sets up the main screen: edge-to-edge drawing, the main layout, and the main view's insets
 * passed to AppCallbackDispatcher with code 10. The two static request error handlers log with
 * their throwable under TAG, each naming itself.
 */
package com.example.eltaxi;

import android.os.Bundle;
import android.util.Log;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import com.android.volley.VolleyError;

import ui.BaseActivity;

/** The app's main screen (AutoCancelService's notification opens it). */
public class Main extends BaseActivity {
    static final String TAG = "Main";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.main);
        // Registered after setContentView, so R.id.main can be found.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new AppCallbackDispatcher(10));
    }

    static void onFirstRequestError(VolleyError error) { Log.e(TAG, "onFirstRequestError", error); }
    static void onSecondRequestError(VolleyError error) { Log.e(TAG, "onSecondRequestError", error); }
}
