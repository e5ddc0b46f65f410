/*
 * Drives AutoCancelService under Robolectric against the local backend. It checks that a trip
 * still waiting after two minutes gets cancelled with exactly one notification, and that this
 * notification opens Main. It also checks that any other server answer shows nothing, and that a
 * reply stops only the start it belongs to. Helpers build the start intent and read the shadow
 * NotificationManager. Each test starts the backend first, and reset clears it afterward.
 */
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
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class AutoCancelServiceTest {
    /**
     * Only the two extras the service reads are set, because buildService supplies the component
     * itself.
     */
    private static Intent trip(String idsafar, String uniccod) {
        return new Intent().putExtra(AutoCancelService.EXTRA_ID_SAFAR, idsafar)
                .putExtra(AutoCancelService.EXTRA_UNIC_COD, uniccod);
    }

    private static List<Notification> shown(AutoCancelService service) {
        return shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Runs the service for a trip through its two minutes until it stops itself; its notifications. */
    private static List<Notification> run(String idsafar, String uniccod) {
        TestSupport.startBackend();
        AutoCancelService service = Robolectric.buildService(AutoCancelService.class, trip(idsafar, uniccod))
                .create().startCommand(0, 1).get();
        // Advancing the main looper's clock by two minutes fires the service's delayed work. The
        // server reply then lands off the main thread, so the test waits for stopSelf instead of
        // asserting at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        TestSupport.waitFor(() -> shadowOf(service).isStoppedBySelf());
        return shown(service);
    }

    @After
    public void reset() {
        // Resets backend state after every test so that server-side changes made by one test do
        // not reach the next.
        backend.Backend.reset();
    }

    @Test
    public void aWaitingTripIsCancelledAndTheNotificationOpensMain() {
        List<Notification> shown = run("104", "U104");
        assertEquals(1, shown.size());
        // The shadow of the notification's PendingIntent yields the Intent it would launch.
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(Main.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void anotherAnswerShowsNothing() {
        // Trip 101 is finished, so the server answers "0".
        assertTrue(run("101", "").isEmpty());
    }

    @Test
    public void theEarlierTripsReplyLeavesTheLaterTripsTimerRunning() {
        TestSupport.startBackend();
        ServiceController<AutoCancelService> controller =
                Robolectric.buildService(AutoCancelService.class, trip("101", "")).create().startCommand(0, 1);
        AutoCancelService service = controller.get();
        // Trip 101 runs under start id 1 for one minute before trip 104 starts under id 2, so the
        // two timers overlap by a minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        controller.withIntent(trip("104", "U104")).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // Trip 101's reply may stop only its own start, not the one that 104's timer runs under.
        TestSupport.waitFor(() -> shadowOf(service).isStoppedBySelf());
        // The first reply must have stopped with start id 1, the id of the start it answers.
        assertEquals(1, shadowOf(service).getStopSelfId());
        // One more minute brings trip 104's timer to two minutes, so its cancel reply stops under
        // id 2 and posts the single notification.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        TestSupport.waitFor(() -> shadowOf(service).getStopSelfId() == 2);
        assertEquals(1, shown(service).size());
    }
}
