/*
 * Sets up the started trip's screen: edge-to-edge drawing, the startsafar layout, and the main
 * view's insets passed to AppCallbackDispatcher with code 25.
 */
package com.example.eltaxi;

import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import com.android.volley.VolleyError;

import ui.BaseActivity;

/** The started trip's screen (opened with idsafar once a driver is chosen). */
public class StartSafar extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.startsafar);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new AppCallbackDispatcher(25));
    }

    /**
     * The owning activity is the toast's context; the error's text is shown as a long toast.
     */
    static void onRequestError(StartSafar owner, VolleyError error) {
        Toast.makeText(owner, error.toString(), Toast.LENGTH_LONG).show();
    }
}
