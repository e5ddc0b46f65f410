/*
 * Drives AdapterSafars inside a real Main activity. show builds Modelsafar rows from id and level
 * pairs and lays the list out so the rows exist as child views. The tests click row buttons and
 * read either the activity that was started or the trips the adapter removed. The cancel tests
 * start the test backend and poll the trips list, which the adapter shrinks as replies arrive;
 * reset clears the backend after every test.
 */
package com.example.eltaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdapterSafarsTest {
    /**
     * JUnit makes a new test instance for each test, so every test gets a fresh Main and list.
     */
    private final Main activity = Robolectric.buildActivity(Main.class).setup().get();
    private final RecyclerView list = new RecyclerView(activity);
    private ArrayList<Modelsafar> trips;

    private void show(String... idLevels) {
        // Arguments come in id, level pairs, so an odd count throws; every trip gets the same last
        // two fields, "1000" and "900".
        trips = new ArrayList<>();
        for (int i = 0; i < idLevels.length; i += 2)
            trips.add(new Modelsafar("from" + idLevels[i], "to" + idLevels[i], idLevels[i], idLevels[i + 1], "1000", "900"));
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new AdapterSafars(trips, activity));
        activity.setContentView(list);
        // Without this layout pass the RecyclerView has no child views for getChildAt to return.
        TestSupport.layout(list);
    }

    private void click(int row, int id) {
        // row is a child index on screen, which matches the trip index only while every row is
        // laid out from the top.
        list.getChildAt(row).findViewById(id).performClick();
    }

    private Intent opened(int row) {
        click(row, R.id.btnsel);
        // This consumes the next started intent and returns null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @After
    public void reset() {
        // Clears backend state so a backend started in one test does not carry over into the next.
        backend.Backend.reset();
    }

    @Test
    public void rowsShowTripsAndViewOpensTheScreenOfTheLevel() {
        // Levels 0 to 3: levels 0 and 1 open Entezar with the trip id, level 2 opens StartSafar
        // with the first fare as "gust", and level 3 opens nothing.
        show("1", "0", "2", "1", "3", "2", "4", "3");
        assertEquals("from2", ((TextView) list.getChildAt(1).findViewById(R.id.textmabda)).getText().toString());
        assertEquals("to4", ((TextView) list.getChildAt(3).findViewById(R.id.textmaghsad)).getText().toString());
        assertEquals(Entezar.class.getName(), opened(0).getComponent().getClassName());
        Intent waiting = opened(1);
        assertEquals(Entezar.class.getName(), waiting.getComponent().getClassName());
        assertEquals("2", waiting.getStringExtra("idsafar"));
        Intent started = opened(2);
        assertEquals(StartSafar.class.getName(), started.getComponent().getClassName());
        assertEquals("1000", started.getStringExtra("gust"));
        assertNull(opened(3));
    }

    @Test
    public void cancelAfterConfirmRemovesOnlyWhatTheServerCancels() {
        TestSupport.startBackend();
        // Trip 105 is at level 1 and trip 101 at level 3; both are cancelled and confirmed before
        // any reply is awaited.
        show("105", "1", "101", "3");
        // 101 is finished: the server answers "0" and the row stays; it is asked first, so its
        // reply is due before 105's.
        for (int row : new int[] {1, 0}) {
            click(row, R.id.btncancel);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Polls until one trip is left; it must be 101, so only the trip the server cancelled was
        // removed.
        TestSupport.waitFor(() -> trips.size() == 1);
        assertEquals("101", trips.get(0).getIdsafar());
        // This reads the latest toast, which is the message from the cancel that removed 105.
        assertEquals("سفر شما لغو شد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDialogOpenWhileAnotherTripIsCancelledCancelsItsOwnTrip() {
        TestSupport.startBackend();
        // The first dialog cancels 103, while the dialog for 104 is opened and left waiting.
        show("103", "2", "104", "0", "105", "1");
        click(0, R.id.btncancel);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(1, R.id.btncancel);
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        // Once 103 is gone, 104 has moved up to row 0 before its dialog is confirmed.
        TestSupport.waitFor(() -> trips.size() == 2);
        // Confirming now must cancel 104, the trip this dialog was opened for, rather than
        // whatever trip now sits at its old row, which is why 105 is what remains.
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> trips.size() == 1);
        assertEquals("105", trips.get(0).getIdsafar());
    }
}
