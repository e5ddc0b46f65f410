/*
 * Checks the index-based dispatcher classes, which forward clicks, Volley replies and errors, list
 * clicks, window insets and map events to the handler that a code selects. Most handlers only log
 * under their owner's tag, so tests read ShadowLog by tag and compare the exact sequence. Error
 * paths toast the error's toString, which is read back through ShadowToast. Owners are real
 * Robolectric activities or dialogs where a handler needs one, and null where a test passes null.
 */
package com.example.eltaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ListView;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DispatchersTest {
    /**
     * Returns the messages logged under one tag, in order, so a test can compare the exact order
     * in which handlers were reached.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private static Test_mapir testMapir() {
        return Robolectric.buildActivity(Test_mapir.class).setup().get();
    }

    @Test
    public void chatClicksReachTheirHandlers() {
        // Indexes 0 to 5 use a null owner, and the expected list shows each index reaching its own
        // handler once, in order.
        for (int i = 0; i < 6; i++) new ChatClickListener(null, i).onClick(null);
        assertEquals(Arrays.asList("onFirstButtonClick", "onSecondButtonClick", "onThirdButtonClick",
                "onFourthButtonClick", "onFifthButtonClick", "onSixthButtonClick"), logs("ChatActivity"));
    }

    @Test
    public void testMapirClicksReachTheirHandlers() {
        Test_mapir owner = testMapir();
        for (int i = 0; i < 3; i++) new TestMapirClickListener(owner, i).onClick(null);
        assertEquals(Arrays.asList("onFirstButtonClick", "onSecondButtonClick", "onThirdButtonClick"), logs("Test_mapir"));
    }

    @Test
    public void testMapirResponsesLogAndErrorsToast() {
        Test_mapir owner = testMapir();
        new TestMapirResponseListener(owner, 0).onResponse("a");
        new TestMapirResponseListener(owner, 1).onResponse("b");
        assertEquals(Arrays.asList("onFirstResponse a", "onSecondResponse b"), logs("Test_mapir"));
        new TestMapirResponseListener(owner, 1).onErrorResponse(new VolleyError("second"));
        // The toast text is the error's toString, so the expected value is built the same way from
        // an equal message.
        assertEquals(new VolleyError("second").toString(), ShadowToast.getTextOfLatestToast());
        new TestMapirResponseListener(owner, 0).onErrorResponse(new VolleyError("first"));
        assertEquals(new VolleyError("first").toString(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void citiesFillTheDialogAndAClickTakesOne() throws Exception {
        // The dialog is shown first so the test can later check that an item click dismisses it.
        CitySelectionDialog dialog = new CitySelectionDialog(RuntimeEnvironment.getApplication());
        dialog.show();
        // Index 1 routes the array into the dialog's list, which makes item 1 the second name.
        new CityResponseListener(dialog, 1).onResponse(new JSONArray("[{\"name\":\"تهران\"},{\"name\":\"کرج\"}]"));
        ListView list = dialog.list;
        assertEquals("کرج", list.getAdapter().getItem(1));
        // Clicking position 1 stores that name in dialog.city and closes the dialog.
        list.performItemClick(null, 1, 1);
        assertEquals("کرج", dialog.city);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cityErrorsToastOnTheirOwner() {
        CitySelectionDialog dialog = new CitySelectionDialog(RuntimeEnvironment.getApplication());
        new CityResponseListener(dialog, 1).onErrorResponse(new VolleyError("cities"));
        assertEquals(new VolleyError("cities").toString(), ShadowToast.getTextOfLatestToast());
        // Index 0 routes to a StartSafar owner instead, which also toasts the error.
        StartSafar start = Robolectric.buildActivity(StartSafar.class).setup().get();
        new CityResponseListener(start, 0).onErrorResponse(new VolleyError("start"));
        assertEquals(new VolleyError("start").toString(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listClicksOfTestMapirLogTheItem() {
        // The list click at position 1 logs the item at position 1 of the supplied list, which is
        // "y".
        new ItemClickDispatcher(testMapir(), new ArrayList<>(Arrays.asList("x", "y")), 1).onItemClick(null, null, 1, 1);
        assertEquals(Arrays.asList("onListItemClick y"), logs("Test_mapir"));
    }

    @Test
    public void appDispatcherPadsEveryScreenAndRoutesErrorsAndMapEvents() {
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build();
        // every listed code, and 2 and 6, which fall to Test_mapir
        for (int code : new int[] {0, 1, 2, 3, 4, 5, 6, 7, 10, 13, 16, 17, 18, 20, 22, 23, 24, 25, 26}) {
            View view = new View(RuntimeEnvironment.getApplication());
            // Every code must return the insets unchanged and apply the system-bar insets as
            // padding, so 1, 2, 3, 4 become left, top, right, bottom.
            assertEquals(insets, new AppCallbackDispatcher(code).onApplyWindowInsets(view, insets));
            assertEquals(code + "", Arrays.asList(1, 2, 3, 4), Arrays.asList(view.getPaddingLeft(),
                    view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()));
        }
        // Of these five error codes, the expected logs put one under Entezar, two under Main in
        // first-then-second order, and one under Login, which is the first Login line checked
        // below.
        for (int code : new int[] {2, 6, 11, 12, 0}) new AppCallbackDispatcher(code).onErrorResponse(new VolleyError());
        assertEquals(Arrays.asList("onRequestError"), logs("Entezar"));
        assertEquals(Arrays.asList("onFirstRequestError", "onSecondRequestError"), logs("Main"));
        // A single instance serves the task callbacks, the map callbacks and authenticate, and the
        // expected logs show them reaching Login and MapNeshan.
        AppCallbackDispatcher any = new AppCallbackDispatcher(9);
        any.onFailure(new Exception());
        any.onSuccess(null);
        assertEquals(Arrays.asList("onRequestError", "onTaskFailure", "onTaskSuccess"), logs("Login"));
        any.OnMarkerClicked(null);
        any.onMapClick(null);
        assertEquals(Arrays.asList("onMarkerClicked", "onMapClicked null"), logs("MapNeshan"));
        // authenticate with a null route and a null response returns null.
        assertEquals(null, any.authenticate(null, null));
    }
}
