/*
 * Inflates the app's generated view-binding classes with a Robolectric activity's inflater. It
 * checks that each field holds the view with the matching id and that roots and attached inflation
 * come out as expected. It also checks that bind names the view it could not find. JUnit makes a
 * new instance per test, so each test gets a fresh activity and inflater.
 */
package com.example.eltaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.example.eltaxi.databinding.ScoreBinding;
import com.example.eltaxi.databinding.SelectedlocationsBinding;
import com.example.eltaxi.databinding.SelectionLocationMapirBinding;
import com.example.eltaxi.databinding.SpinerlayautBinding;
import com.example.eltaxi.databinding.PmBinding;
import com.example.eltaxi.databinding.ReferralActivityBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LayoutInflater inflater = activity.getLayoutInflater();

    @Test
    public void scoreBindsItsLayout() {
        ScoreBinding b = ScoreBinding.inflate(inflater);
        // In these layouts the root carries its own id, so the binding exposes it as a field that
        // must be the very object getRoot returns.
        assertSame(b.getRoot(), b.main);
        assertEquals(R.id.sendscore, b.sendscore.getId());
        assertEquals(R.id.tr_driverpic2, b.trDriverpic2.getId());
    }

    @Test
    public void selectedlocationsBindsOsmdroidMap() {
        SelectedlocationsBinding b = SelectedlocationsBinding.inflate(inflater);
        assertSame(b.getRoot(), b.coordinator);
        // This layout must hold the osmdroid MapView, while selection_location_mapir holds
        // Mapbox's MapView.
        assertTrue(b.map instanceof org.osmdroid.views.MapView);
        assertEquals(R.id.searchResultsListView, b.searchResultsListView.getId());
    }

    @Test
    public void selectionLocationMapirBindsMapboxMap() {
        FrameLayout parent = new FrameLayout(activity);
        // With attachToParent set to true, the inflated root is added to parent and so must be its
        // first child.
        SelectionLocationMapirBinding b = SelectionLocationMapirBinding.inflate(inflater, parent, true);
        assertSame(parent.getChildAt(0), b.getRoot());
        assertTrue(b.map instanceof com.mapbox.mapboxsdk.maps.MapView);
    }

    @Test
    public void spinerlayautBindsItsTextView() {
        SpinerlayautBinding b = SpinerlayautBinding.inflate(inflater);
        // Binding an already inflated root has to find every view again and keep the same root.
        assertSame(b.getRoot(), SpinerlayautBinding.bind(b.getRoot()).getRoot());
    }

    @Test
    public void pmAndReferralBindTheirLayouts() {
        PmBinding pm = PmBinding.inflate(inflater);
        assertSame(pm.getRoot(), pm.main);
        assertEquals(R.id.tr_driverpic, pm.trDriverpic.getId());
        ReferralActivityBinding referral = ReferralActivityBinding.inflate(inflater);
        assertEquals(R.id.tvTravelsCount, referral.tvTravelsCount.getId());
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        SelectedlocationsBinding full = SelectedlocationsBinding.inflate(inflater);
        // Taking out one required child makes the next bind fail on it.
        full.getRoot().removeView(full.imageView12);
        try {
            SelectedlocationsBinding.bind(full.getRoot());
            throw new AssertionError("bound without imageView12");
        } catch (NullPointerException e) {
            // The check uses endsWith because the message puts a prefix before the resource name
            // of the missing view.
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/imageView12"));
        }
    }
}
