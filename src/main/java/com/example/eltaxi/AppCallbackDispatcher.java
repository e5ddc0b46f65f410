/*
 * Implements several Android, Volley, Play services task, Neshan map and OkHttp callback
 * interfaces in one object, and each callback forwards to a static handler on a screen class. The
 * int given to the constructor is fixed for the object's life. Only the insets and Volley error
 * callbacks read it, each through its own switch; the marker click, map click, authenticator, task
 * success and task failure callbacks ignore it. A caller makes one instance per use, with the code
 * whose case names the handler it wants, and registers it under the interface that case belongs
 * to.
 */
package com.example.eltaxi;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Route;

import org.neshan.common.model.LatLng;
import org.neshan.mapsdk.MapView;
import org.neshan.mapsdk.model.Marker;

// Shared callback object; action selects which screen's handler runs.
public final class AppCallbackDispatcher implements OnApplyWindowInsetsListener, Response.ErrorListener, OnSuccessListener, OnFailureListener, MapView.OnMapClickListener, MapView.OnMarkerClickListener, Authenticator {

    /**
     * The two switches share one number space, so a code meant for one interface falls to the
     * other's default, e.g. error code 2 passed to onApplyWindowInsets reaches Test_mapir.
     */
    public final int action;

    public AppCallbackDispatcher(int i) {
        this.action = i;
    }

    @Override
    public void OnMarkerClicked(Marker marker) {
        MapNeshan.onMarkerClicked(marker);
    }

    @Override
    public Request authenticate(Route route, okhttp3.Response response) {
        // OkHttp calls this when a response demands authentication; the returned request is
        // retried, and null makes OkHttp give up.
        return NetworkUtils.authenticate(route, response);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Unlisted codes, including the error codes 2, 6, 11 and 12, reach Test_mapir; whatever
        // insets the chosen handler returns are what this listener passes on.
        switch (action) {
            case 0:
                return ActiveTravel.applyWindowInsets(view, windowInsetsCompat);
            case 1:
                return ChatActivity.applyWindowInsets(view, windowInsetsCompat);
            case 3:
                return Entezar.applyWindowInsets(view, windowInsetsCompat);
            case 4:
                return Karbary.applyWindowInsets(view, windowInsetsCompat);
            case 5:
                return Kif.applyWindowInsets(view, windowInsetsCompat);
            case 7:
                return Login.applyWindowInsets(view, windowInsetsCompat);
            case 10:
                return Main.applyWindowInsets(view, windowInsetsCompat);
            case 13:
                return MapMapir.applyWindowInsets(view, windowInsetsCompat);
            case 16:
                return MapNeshan.applyWindowInsets(view, windowInsetsCompat);
            case 17:
                return Map_ops.applyWindowInsets(view, windowInsetsCompat);
            case 18:
                return Moaref.applyWindowInsets(view, windowInsetsCompat);
            case 20:
                return Pishin.applyWindowInsets(view, windowInsetsCompat);
            case 22:
                return Score.applyWindowInsets(view, windowInsetsCompat);
            case 23:
                return Selectedlocations.applyWindowInsets(view, windowInsetsCompat);
            case 24:
                return SelectionLocationMapir.applyWindowInsets(view, windowInsetsCompat);
            case 25:
                return StartSafar.applyWindowInsets(view, windowInsetsCompat);
            case 26:
                return Takhfif.applyWindowInsets(view, windowInsetsCompat);
            default:
                return Test_mapir.applyWindowInsets(view, windowInsetsCompat);
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Any code other than 2, 6, 11 or 12 reaches Pm, so an insets code such as 0 would route
        // errors there.
        switch (action) {
            case 2:
                Entezar.onRequestError(volleyError);
                return;
            case 6:
                Login.onRequestError(volleyError);
                return;
            case 11:
                Main.onFirstRequestError(volleyError);
                return;
            case 12:
                Main.onSecondRequestError(volleyError);
                return;
            default:
                Pm.onRequestError(volleyError);
                return;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        Login.onTaskFailure(exc);
    }

    @Override
    public void onMapClick(LatLng point) {
        MapNeshan.onMapClicked(point);
    }

    @Override
    public void onSuccess(Object obj) {
        // The result is cast to Void, so only a null result or a Void passes; a task with any
        // other result type fails the cast.
        Login.onTaskSuccess((Void) obj);
    }
}
