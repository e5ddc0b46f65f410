/*
 * Mounts Adaptersearch and Adaptertakhfif in a RecyclerView inside a bare activity and checks the
 * text each row binds and what a tap does. mount sets a LinearLayoutManager, puts the list into
 * the activity and forces a layout. Only after that are rows present as children, so text can read
 * them by row index.
 */
package com.example.eltaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecyclerView list = new RecyclerView(activity);

    private void mount(RecyclerView.Adapter<?> adapter) {
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // The list must be inside the window before layout can create its child views.
        activity.setContentView(list);
        TestSupport.layout(list);
    }

    private String text(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void searchTapHandsAddressAndParsedCoordinates() {
        // A lambda cannot assign to a local variable, so an array holds the three arguments the
        // listener receives.
        Object[] got = new Object[3];
        mount(new Adaptersearch(new ArrayList<>(Arrays.asList(
                new Modelsearch("Home", "Tajrish sq", "35.80", "51.43"),
                new Modelsearch("Work", "Vanak sq", "35.76", "51.41"))), activity,
                (address, lat, lang) -> { got[0] = address; got[1] = lat; got[2] = lang; }));
        assertEquals("Home", text(0, R.id.stitle));
        assertEquals("Vanak sq", text(1, R.id.saddress));
        list.getChildAt(1).findViewById(R.id.fullbox).performClick();
        // The tap must pass the address with latitude and longitude parsed to doubles, so "35.76"
        // arrives as 35.76.
        assertEquals(Arrays.asList("Vanak sq", 35.76, 51.41), Arrays.asList(got));
    }

    @Test
    public void searchTapWithoutListenerDoesNothing() {
        // Coordinates that do not parse would throw if the tap reached the listener call.
        mount(new Adaptersearch(new ArrayList<>(Arrays.asList(
                new Modelsearch("Home", "Tajrish sq", "?", "?"))), activity, null));
        // performClick returns true only when a click listener ran, so the row keeps its own
        // listener even when no callback was passed.
        assertTrue(list.getChildAt(0).findViewById(R.id.fullbox).performClick());
    }

    @Test
    public void takhfifRowsAndCopyPutsCodeOnClipboard() {
        mount(new Adaptertakhfif(new ArrayList<>(Arrays.asList(
                new Modeltakhfif("OFF10", "3", "First ride", "10000", "1403/02/01"),
                new Modeltakhfif("OFF20", "1", "Night ride", "20000", "1403/03/01"))), activity));
        assertEquals("OFF10", text(0, R.id.tcode));
        // The use count is shown with a suffix word and a trailing space after the number.
        assertEquals("3 بار مصرف ", text(0, R.id.tcount));
        // The description comes first, with the amount on a second line, placed before a colon and
        // its label.
        assertEquals("Night ride\n20000:تخفیف شما", text(1, R.id.tpm));
        assertEquals(" قابل  استفاده تا 1403/03/01", text(1, R.id.timesel));
        // Copy places that row's own code, OFF20, on the clipboard and then toasts a confirmation.
        list.getChildAt(1).findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("OFF20", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("کد تخفیف کپی شد", ShadowToast.getTextOfLatestToast());
    }
}
