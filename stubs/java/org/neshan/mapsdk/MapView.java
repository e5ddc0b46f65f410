// Stand-in for the Neshan map SDK's MapView (the SDK is not served): only the listener interfaces
// the app implements; it draws nothing.
package org.neshan.mapsdk;

import android.content.Context;
import android.view.View;

import org.neshan.common.model.LatLng;
import org.neshan.mapsdk.model.Marker;

public class MapView extends View {
    public MapView(Context context) {
        super(context);
    }

    /**
     * This stub never calls these listeners, whereas Neshan's map reports clicks through them.
     */
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        void OnMarkerClicked(Marker marker);
    }
}
