/*
 * Acts as both the success and the error listener for two Volley string requests from
 * SelectionLocationMapir. Give both callbacks of one request the same code: 0 routes to
 * onFirstResponse and onFirstError, and 1 routes to the second pair. The two switches test
 * different constants, so any other code, e.g. 2, reaches the second response handler but the
 * first error handler. The body is cast to String, so the request must deliver a String.
 */
package com.example.eltaxi;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Routes Volley results to the SelectionLocationMapir handlers chosen by action.
public final class SelectionLocationResponseListener implements Response.Listener, Response.ErrorListener {

    public final int action;
    public final SelectionLocationMapir owner;

    public SelectionLocationResponseListener(SelectionLocationMapir owner, int i) {
        this.action = i;
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        switch (action) {
            case 1:
                SelectionLocationMapir.onSecondError(owner, volleyError);
                return;
            default:
                SelectionLocationMapir.onFirstError(owner, volleyError);
                return;
        }
    }

    @Override
    public void onResponse(Object obj) {
        switch (action) {
            case 0:
                SelectionLocationMapir.onFirstResponse(owner, (String) obj);
                return;
            default:
                SelectionLocationMapir.onSecondResponse(owner, (String) obj);
                return;
        }
    }
}
