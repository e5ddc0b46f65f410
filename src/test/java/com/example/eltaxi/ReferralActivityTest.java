/*
 * Opens ReferralActivity as user 1 and checks the referral code, the two counts, and the reward
 * rows with their claim buttons. It then claims a reward and copies and shares the code. Claims
 * and reloads must share one Volley queue, and its threads must end when the screen is destroyed.
 */
package com.example.eltaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ReferralActivityTest {
    @Test
    public void showsCodeRewardsClaimsAndCopies() {
        TestSupport.startBackend();
        TestSupport.login(RuntimeEnvironment.getApplication(), "1");
        long threads = TestSupport.volleyThreads();
        ActivityController<ReferralActivity> screen = Robolectric.buildActivity(ReferralActivity.class).setup();
        ReferralActivity a = screen.get();
        // The rewards and points arrive from worker threads, so the test waits for all four
        // rewards and a non-empty points text.
        TestSupport.waitFor(() -> a.rewardsList.size() == 4 && a.tvPoints.length() > 0);
        assertEquals("ELTAXI-1A2B", a.tvReferralCode.getText().toString());
        assertEquals("3 5", a.tvSignupsCount.getText() + " " + a.tvTravelsCount.getText());
        TestSupport.layout(a.rvRewards);
        // Row 0 has enough points to be claimed and row 1 does not, and each button's text and
        // enabled state follow from that.
        Button claimable = button(a, 0), free = button(a, 1);
        assertTrue(claimable.isEnabled());
        assertEquals("دریافت", claimable.getText().toString());
        assertEquals(false, free.isEnabled());
        assertEquals("امتیاز کم", free.getText().toString());

        int before = Integer.parseInt(a.tvPoints.getText().toString());
        claimable.performClick();
        TestSupport.waitFor(() -> !a.tvPoints.getText().toString().equals(String.valueOf(before)));
        // A claim lowers the points by that reward's requiredPoints, so 120 points and a 100-point
        // reward leave 20.
        assertEquals(before - a.rewardsList.get(0).requiredPoints, Integer.parseInt(a.tvPoints.getText().toString()));
        // The claim and the rewards that it reloads go through the screen's one queue.
        assertTrue(TestSupport.volleyThreads() - threads <= 4);

        a.btnCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ELTAXI-1A2B", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        a.btnShare.performClick();
        // Share starts a chooser, and the actual share intent sits inside it as EXTRA_INTENT.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("ELTAXI-1A2B"));
        screen.destroy();
        // Destroying the screen must end its queue's threads.
        TestSupport.waitFor(() -> TestSupport.volleyThreads() <= threads);
    }

    static Button button(ReferralActivity a, int row) {
        // findViewHolderForAdapterPosition finds rows only after the list has been laid out, which
        // the caller does first.
        return a.rvRewards.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btnGet);
    }
}
