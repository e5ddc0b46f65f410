package com.example.eltaxi;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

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
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new AppCallbackDispatcher(10));
    }

    // Pads the view by the system bar insets
    static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    static void onFirstRequestError(VolleyError error) { Log.e(TAG, "onFirstRequestError", error); }
    static void onSecondRequestError(VolleyError error) { Log.e(TAG, "onSecondRequestError", error); }
}
