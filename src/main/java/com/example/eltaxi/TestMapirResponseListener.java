/*
 * Acts as both the success and the error listener for two Volley string requests from Test_mapir.
 * One request's code should serve both callbacks: 0 pairs onFirstResponse with onFirstError, and 1
 * pairs the second handlers. Any other code reaches the second response handler but the first
 * error handler, because each switch tests a different constant. Bodies must be Strings to pass
 * the cast.
 */
package com.example.eltaxi;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Routes Volley results to the Test_mapir handlers chosen by action.
public final class TestMapirResponseListener implements Response.Listener, Response.ErrorListener {

    public final int action;
    public final Test_mapir owner;

    public TestMapirResponseListener(Test_mapir owner, int i) {
        this.action = i;
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        switch (action) {
            case 1:
                Test_mapir.onSecondError(owner, volleyError);
                return;
            default:
                Test_mapir.onFirstError(owner, volleyError);
                return;
        }
    }

    @Override
    public void onResponse(Object obj) {
        switch (action) {
            case 0:
                Test_mapir.onFirstResponse(owner, (String) obj);
                return;
            default:
                Test_mapir.onSecondResponse(owner, (String) obj);
                return;
        }
    }
}
