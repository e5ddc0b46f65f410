package com.example.eltaxi;

import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.VolleyError;

import ui.BaseActivity;

/** Login screen; AppCallbackDispatcher's owner-less request and task callbacks log here. */
public class Login extends BaseActivity {
    static final String TAG = "Login";

    // Pads the view by the system bar insets
    static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    static void onRequestError(VolleyError error) { Log.e(TAG, "onRequestError", error); }
    static void onTaskFailure(Exception e) { Log.e(TAG, "onTaskFailure", e); }
    static void onTaskSuccess(Void result) { Log.d(TAG, "onTaskSuccess"); }
}
