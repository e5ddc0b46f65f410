package com.example.eltaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoCancelServiceTest {
    /** Runs the service for a trip through its two minutes until it stops itself; its notifications. */
    private static List<Notification> run(String idsafar, String uniccod) {
        TestSupport.startBackend();
        AutoCancelService service = Robolectric.buildService(AutoCancelService.class, new Intent()
                .putExtra(AutoCancelService.EXTRA_ID_SAFAR, idsafar)
                .putExtra(AutoCancelService.EXTRA_UNIC_COD, uniccod)).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        TestSupport.waitFor(() -> shadowOf(service).isStoppedBySelf());
        return shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @After
    public void reset() {
        backend.Backend.reset();
    }

    @Test
    public void aWaitingTripIsCancelledAndTheNotificationOpensMain() {
        List<Notification> shown = run("104", "U104");
        assertEquals(1, shown.size());
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(Main.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void anotherAnswerShowsNothing() {
        // Trip 101 is finished, so the server answers "0".
        assertTrue(run("101", "").isEmpty());
    }
}
