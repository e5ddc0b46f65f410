/*
 * Static log methods under TAG for a request error and a task's failure and success. Errors are
 * logged at error level with their throwable, and success at debug level.
 */
package com.example.eltaxi;

import android.util.Log;

import com.android.volley.VolleyError;

import ui.BaseActivity;

/** Login screen; AppCallbackDispatcher's owner-less request and task callbacks log here. */
public class Login extends BaseActivity {
    static final String TAG = "Login";

    static void onRequestError(VolleyError error) { Log.e(TAG, "onRequestError", error); }
    static void onTaskFailure(Exception e) { Log.e(TAG, "onTaskFailure", e); }
    static void onTaskSuccess(Void result) { Log.d(TAG, "onTaskSuccess"); }
}
