/*
 * Shows an osmdroid map screen. onCreate loads osmdroid's configuration and inflates the layout;
 * initViews then sets up tiles, a GPS location overlay, zoom and scroll limits and the starting
 * view, and onDestroy stops location updates. initViews must have run before onDestroy, because it
 * creates the overlay that onDestroy disables.
 */
package com.example.eltaxi;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ui.BaseActivity;

import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

public class Testmap extends BaseActivity {

    private MapView map;
    private Polyline currentRoute;
    private TextView tvRouteInfo;
    private EditText etSearch;
    private Button btnSearch;
    private Button btnSend;
    private EditText etOffer;
    private Button btnSelect;
    private CheckBox chkSecondDest;
    private CheckBox chkRoundTrip;
    private CheckBox chkStop;
    private LinearLayout priceBox;
    private TextView tvPrice;
    private TextView tvTitle;

    private GeoPoint ptMabda;
    private GeoPoint ptMaghsad;
    private GeoPoint ptMaghsad2;

    private int locStep = 0;
    private final int unitPricePerKm = 5000;
    private final int stopPricePerMin = 1000;
    private FloatingActionButton btnMyLocation;

    private RequestQueue queue;

    private static final String NOMINATIM_SEARCH = "https://nominatim.openstreetmap.org/search?format=jsonv2&q=";
    private static final String NOMINATIM_REVERSE = "https://nominatim.openstreetmap.org/reverse?format=jsonv2&lat=%f&lon=%f";
    private static final String OSRM_ROUTE = "https://router.project-osrm.org/route/v1/driving/%s?overview=full&geometries=geojson";

    private MyLocationNewOverlay myLocationOverlay;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The configuration is loaded from the app's default preferences file before
        // setContentView, so the MapView inflated from the layout reads these settings.
        Configuration.getInstance().load(
                getApplicationContext(),
                getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE));

        setContentView(R.layout.testmap);

        initViews();

    }

    // The location updates that initViews enables end with the screen.
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Depends on initViews having assigned myLocationOverlay during onCreate.
        myLocationOverlay.disableMyLocation();
    }

    private void initViews() {
        map = findViewById(R.id.map);
        // osmdroid sends this string as the HTTP User-Agent when it downloads tiles.
        Configuration.getInstance().setUserAgentValue("Eltaxi/1.0");
        map.setTileSource(TileSourceFactory.MAPNIK);


        // The overlay takes fixes from the GPS provider. With follow enabled the map re-centers on
        // each fix, so the fixed center set below holds only until the first fix arrives.
        myLocationOverlay = new MyLocationNewOverlay(
                new GpsMyLocationProvider(getApplicationContext()), map);
        myLocationOverlay.enableFollowLocation();
        myLocationOverlay.enableMyLocation();
        map.getOverlays().add(myLocationOverlay);


        map.setMultiTouchControls(true);
        map.setTilesScaledToDpi(true);
        // Zoom is clamped to 3–19, and the starting zoom of 15 set below lies inside that range.
        map.setMinZoomLevel(3.0);
        map.setMaxZoomLevel(19.0);

        map.setUseDataConnection(true);

        // osmdroid takes north, east, south, west in that order, so scrolling stays within
        // latitudes 25.060–39.782 and longitudes 44.032–63.317.
        BoundingBox iranBoundingBox = new BoundingBox(
                39.782,
                63.317,
                25.060,
                44.032
        );

        map.setScrollableAreaLimitDouble(iranBoundingBox);

        org.osmdroid.api.IMapController mapController = map.getController();
        mapController.setZoom(15.0);
        GeoPoint iranCenter = new GeoPoint(29.609458738887867, 52.54313036506619);
        mapController.setCenter(iranCenter);
        btnMyLocation = findViewById(R.id.btnMyLocation);
    }


}
