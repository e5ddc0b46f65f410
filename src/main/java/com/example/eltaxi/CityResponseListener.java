/*
 * Carries an owner object and a code into Volley callbacks for CitySelectionDialog and StartSafar.
 * Errors use the code: 1 goes to CitySelectionDialog and anything else to StartSafar, with owner
 * cast to that type. Success ignores the code and treats owner as a CitySelectionDialog and the
 * body as a JSONArray.
 */
package com.example.eltaxi;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;

// Routes Volley results to CitySelectionDialog or StartSafar by action.
public final class CityResponseListener implements Response.Listener, Response.ErrorListener {

    public final int action;
    public final Object owner;

    public CityResponseListener(Object owner, int i) {
        this.action = i;
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        switch (action) {
            case 1:
                CitySelectionDialog.onCitiesError((CitySelectionDialog) owner, volleyError);
                return;
            default:
                StartSafar.onRequestError((StartSafar) owner, volleyError);
                return;
        }
    }

    @Override
    public void onResponse(Object obj) {
        CitySelectionDialog.onCitiesLoaded((CitySelectionDialog) owner, (JSONArray) obj);
    }
}
