/*
 * Sets up the account screen by enabling edge-to-edge drawing, inflating the karbary layout and
 * passing its main view's insets to AppCallbackDispatcher with code 4.
 */
package com.example.eltaxi;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import ui.BaseActivity;

/** The user's account screen, opened by Pishin's back control. */
public class Karbary extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.karbary);
        // Must follow setContentView; before that, findViewById finds no main view.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new AppCallbackDispatcher(4));
    }
}
