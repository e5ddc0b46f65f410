package com.example.eltaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;

import com.example.eltaxi.databinding.PmBinding;
import com.example.eltaxi.databinding.ReferralActivityBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    final LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(Activity.class).setup().get());

    @Test
    public void bindingsBindTheirLayouts() {
        PmBinding pm = PmBinding.inflate(inflater);
        assertSame(pm.getRoot(), pm.main);
        assertEquals(R.id.tr_driverpic, pm.trDriverpic.getId());
        ReferralActivityBinding referral = ReferralActivityBinding.inflate(inflater);
        assertEquals(R.id.tvTravelsCount, referral.tvTravelsCount.getId());
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        try {
            ReferralActivityBinding.bind(inflater.inflate(R.layout.item_reward, null));
            throw new AssertionError("bound");
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.example.eltaxi:id/btnBack", e.getMessage());
        }
    }
}
