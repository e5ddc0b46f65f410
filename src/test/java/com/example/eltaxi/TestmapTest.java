package com.example.eltaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestmapTest {
    @Test
    public void opensAtZoom15OnTheCentreInsideIransBox() {
        Testmap screen = Robolectric.buildActivity(Testmap.class).setup().get();
        MapView map = screen.findViewById(R.id.map);
        TestSupport.layout(map);
        assertEquals(15.0, map.getZoomLevelDouble(), 1e-6);
        IGeoPoint centre = map.getMapCenter();
        assertEquals(29.6095, centre.getLatitude(), 1e-3);
        assertEquals(52.5431, centre.getLongitude(), 1e-3);
        assertTrue(map.getOverlays().stream().anyMatch(o -> o instanceof MyLocationNewOverlay));
        map.getController().setCenter(new GeoPoint(0.0, 0.0));
        TestSupport.layout(map);
        centre = map.getMapCenter();
        assertTrue(centre.getLatitude() > 25.0 && centre.getLongitude() > 44.0);
    }
}
