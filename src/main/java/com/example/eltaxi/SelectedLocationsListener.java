/*
 * Adapts Volley's untyped listener interfaces to two static callbacks on Selectedlocations,
 * passing along the instance it was built with; responses are cast to JSONArray, so the request it
 * serves must deliver one.
 */
package com.example.eltaxi;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;

public final class SelectedLocationsListener implements Response.Listener, Response.ErrorListener {
    public final Selectedlocations selectedLocations;

    public SelectedLocationsListener(Selectedlocations sl) {
        selectedLocations = sl;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        Selectedlocations.onRequestFailed(selectedLocations, error);
    }
    @Override
    public void onResponse(Object response) {
        Selectedlocations.onResponseReceived(selectedLocations, (JSONArray) response);
    }
}
