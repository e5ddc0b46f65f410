/*
 * Each handler is static and receives its screen as owner rather than running on an instance. The
 * handlers share TAG, so every log line from this screen can be filtered under one tag. Only the
 * two error handlers use owner, as the Context their toast is shown on; the click and response
 * handlers just write a debug line.
 */
package com.example.eltaxi;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import ui.BaseActivity;

/**
 * Map test screen; its clicks (TestMapirClickListener, ItemClickDispatcher) and responses
 * (TestMapirResponseListener) log, as nothing shows what they do; its request errors toast.
 */
public class Test_mapir extends BaseActivity {
    static final String TAG = "Test_mapir";

    /**
     * Throws IndexOutOfBoundsException when i is not a valid position in items; the logged text is
     * that element's toString.
     */
    static void onListItemClick(Test_mapir owner, ArrayList items, AdapterView adapterView, View view, int i, long j) {
        Log.d(TAG, "onListItemClick " + items.get(i));
    }

    static void onFirstButtonClick(Test_mapir owner, View view) { Log.d(TAG, "onFirstButtonClick"); }
    static void onSecondButtonClick(Test_mapir owner, View view) { Log.d(TAG, "onSecondButtonClick"); }
    static void onThirdButtonClick(Test_mapir owner, View view) { Log.d(TAG, "onThirdButtonClick"); }
    static void onFirstResponse(Test_mapir owner, String response) { Log.d(TAG, "onFirstResponse " + response); }
    static void onSecondResponse(Test_mapir owner, String response) { Log.d(TAG, "onSecondResponse " + response); }

    /**
     * The toast text is the error's toString, shown at long duration; owner must be a screen that
     * can still show a toast.
     */
    static void onFirstError(Test_mapir owner, VolleyError error) {
        Toast.makeText(owner, error.toString(), Toast.LENGTH_LONG).show();
    }

    static void onSecondError(Test_mapir owner, VolleyError error) {
        Toast.makeText(owner, error.toString(), Toast.LENGTH_LONG).show();
    }
}
