/*
 * Opens Entezar for trip 105. It checks that the screen starts AutoCancelService with the trip's
 * extras and lists the driver offers pushed into its drivers LiveData. It also checks that
 * choosing a driver posts to the backend and opens StartSafar. offer feeds two offers and lays out
 * the list so rows exist as children, and reset clears backend state after each test.
 */
package com.example.eltaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EntezarTest {
    /**
     * Built for every test with idsafar 105 and uniccod U105, the values the service intent is
     * expected to carry.
     */
    private final Entezar activity = Robolectric.buildActivity(Entezar.class,
            new Intent().putExtra("idsafar", "105").putExtra("uniccod", "U105")).setup().get();

    private String text(int row, int id) {
        // Reads a text field from a row by child index, which works only after TestSupport.layout
        // has created the rows.
        return ((TextView) activity.rec.getChildAt(row).findViewById(id)).getText().toString();
    }

    private void offer() {
        // Setting the LiveData value drives the activity's observer, which rebinds the list to
        // these two offers.
        activity.drivers.setValue(Arrays.asList(new Modeldriver("3 دقیقه", "900 متر", "پژو", "70000", "0012345678"),
                new Modeldriver("5 دقیقه", "2 کیلومتر", "سمند", "65000", "0087654321")));
        TestSupport.layout(activity.rec);
    }

    @After
    public void reset() {
        backend.Backend.reset();
    }

    @Test
    public void startsAutoCancelAndListsTheOffersItObserves() {
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(AutoCancelService.class.getName(), service.getComponent().getClassName());
        assertEquals("105", service.getStringExtra(AutoCancelService.EXTRA_ID_SAFAR));
        assertEquals("U105", service.getStringExtra(AutoCancelService.EXTRA_UNIC_COD));
        offer();
        assertEquals(2, activity.rec.getChildCount());
        assertEquals("5 دقیقه", text(1, R.id.times));
        assertEquals("2 کیلومتر", text(1, R.id.metrs));
        assertEquals("سمند", text(1, R.id.d_car));
        // The price cell shows the raw price followed by a unit word and a trailing space.
        assertEquals("65000 تومان ", text(1, R.id.d_price));
    }

    @Test
    public void choosingADriverPostsAndOpensStartSafar() {
        TestSupport.startBackend();
        // The choice is made as user 3.
        TestSupport.login(activity, "3");
        offer();
        activity.rec.getChildAt(1).findViewById(R.id.btnsel).performClick();
        // The post completes off the main thread, so the test waits until an activity start has
        // been recorded.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartSafar.class.getName(), next.getComponent().getClassName());
        assertEquals("105", next.getStringExtra("idsafar"));

        // The trip has its driver now, so the server answers "0" to another choice.
        activity.rec.getChildAt(0).findViewById(R.id.btnsel).performClick();
        TestSupport.waitFor(() -> "انتخاب راننده انجام نشد".equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity already consumed the StartSafar start, so null means the rejected
        // choice started nothing more.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void otherObserversLog() {
        // Index 1 routes to a logging observer, and the empty list puts a size of 0 into its
        // message.
        new EntezarLiveDataObserver(activity, 1).onChanged(Arrays.asList());
        assertEquals("onSecondListChanged 0", ShadowLog.getLogsForTag("Entezar").get(0).msg);
    }
}
