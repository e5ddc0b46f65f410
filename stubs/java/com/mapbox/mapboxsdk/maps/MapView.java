// Stand-in for the Mapbox SDK's MapView: a plain view under the SDK's name, since the SDK's native
// renderer does not load off a device. It draws no map.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context) {
        // Unlike the SDK's view, this needs no Mapbox instance set up first.
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
