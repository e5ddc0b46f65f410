/*
 * Checks the listeners serving Selectedlocations and SelectionLocationMapir. A JSON array of names
 * fills the search result list, and errors toast their message. The click and response listeners
 * route by index to handlers that log under the SelectionLocationMapir tag.
 */
package com.example.eltaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectionDispatchersTest {
    private static boolean logged(String text) {
        // Uses contains, since a handler's message may carry more text around the checked phrase.
        return ShadowLog.getLogsForTag("SelectionLocationMapir").stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void selectedLocationsListenerListsResultsAndToastsErrors() throws Exception {
        Selectedlocations screen = Robolectric.buildActivity(Selectedlocations.class).setup().get();
        SelectedLocationsListener listener = new SelectedLocationsListener(screen);
        listener.onResponse(new JSONArray("[\"Tajrish\",\"Vanak\"]"));
        // The second array entry must be item 1 of the result list's adapter.
        assertEquals("Vanak", screen.binding.searchResultsListView.getAdapter().getItem(1));
        listener.onErrorResponse(new VolleyError("offline"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("offline"));
    }

    @Test
    public void clickListenerRoutesEachActionToItsButtonHandler() {
        SelectionLocationMapir screen = Robolectric.buildActivity(SelectionLocationMapir.class).setup().get();
        View button = screen.binding.searchButton;
        new SelectionLocationClickListener(screen, 0).onClick(button);
        new SelectionLocationClickListener(screen, 1).onClick(button);
        // Index 7 is used along with 0 and 1, and the check requires all three phrases without
        // tying each phrase to an index.
        new SelectionLocationClickListener(screen, 7).onClick(button);
        assertTrue(logged("first button") && logged("second button") && logged("third button"));
    }

    @Test
    public void responseListenerRoutesRepliesAndErrors() {
        SelectionLocationMapir screen = Robolectric.buildActivity(SelectionLocationMapir.class).setup().get();
        new SelectionLocationResponseListener(screen, 0).onResponse("a");
        new SelectionLocationResponseListener(screen, 1).onResponse("b");
        assertTrue(logged("first response: a") && logged("second response: b"));
        new SelectionLocationResponseListener(screen, 0).onErrorResponse(new VolleyError("e0"));
        // Only the latest toast can be read, so each error's message is checked right after its
        // own call.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("e0"));
        new SelectionLocationResponseListener(screen, 1).onErrorResponse(new VolleyError("e1"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("e1"));
    }
}
