/*
 * Opens Pm for a trip as user 1 and checks the driver and car details, and the chat list with
 * start- and end-aligned rows. It also covers sending a message and the blank-message toast.
 * Polling must reuse the screen's one Volley queue, and that queue's threads must end when the
 * screen is destroyed. A trip belonging to another user, or a reply that is not JSON, must close
 * the dialog with a toast.
 */
package com.example.eltaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PmTest {
    /**
     * Returns the controller rather than the activity so that a test can destroy the screen later.
     */
    static ActivityController<Pm> open(String idsafar) {
        TestSupport.startBackend();
        TestSupport.picasso();
        TestSupport.login(RuntimeEnvironment.getApplication(), "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Pm.class).putExtra("idsafar", idsafar);
        return Robolectric.buildActivity(Pm.class, intent).setup();
    }

    @Test
    public void showsTripAndChatsWithDriver() {
        // Counts Volley threads before the screen opens, the base that later checks compare
        // against.
        long threads = TestSupport.volleyThreads();
        ActivityController<Pm> screen = open("103");
        Pm pm = screen.get();
        // Details and messages arrive from worker threads, so the test waits until the name is
        // filled and at least two messages are listed.
        TestSupport.waitFor(() -> pm.tr_fulnamedriver.length() > 0 && pm.messageList.size() > 1);
        assertEquals("علی رضایی", pm.tr_fulnamedriver.getText().toString());
        assertEquals("پژو سفید", pm.tr_carname.getText().toString());
        // plate "12,ب,345,67" is shown in reverse order
        assertEquals("67 345 ب 12", pm.tr_plak1.getText() + " " + pm.tr_plak2.getText() + " "
                + pm.tr_plak3.getText() + " " + pm.tr_plak4.getText());
        TestSupport.layout(pm.recpm);
        // Row 0 is aligned to the start and row 1 to the end, the two sides of the conversation.
        assertEquals(Gravity.START, gravity(pm, 0));
        assertEquals(Gravity.END, gravity(pm, 1));
        assertEquals("ممنون، جلوی در منتظرم", ((TextView) pm.recpm.findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.chat_message)).getText().toString());

        // nanoTime makes the text unique, so the wait matches this send and not an older message.
        String text = "پیام " + System.nanoTime();
        pm.etMessage.setText(text);
        pm.btnSend.performClick();
        TestSupport.waitFor(() -> pm.messageList.get(pm.messageList.size() - 1).getMessage().equals(text));
        // A successful send clears the input field.
        assertEquals("", pm.etMessage.getText().toString());

        pm.etMessage.setText("  ");
        pm.btnSend.performClick();
        assertEquals("لطفا پیام خود را بنویسید", ShadowToast.getTextOfLatestToast());

        // Ten more polls share the screen's one queue, whose threads end with the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The bound of four extra threads holds only if thirty seconds of polls reuse one queue
        // rather than creating one per poll.
        assertTrue(TestSupport.volleyThreads() - threads <= 4);
        screen.destroy();
        // Destroying the screen must stop its queue, which brings the thread count back down to
        // the base.
        TestSupport.waitFor(() -> TestSupport.volleyThreads() <= threads);
    }

    @Test
    public void tripInfoThatCannotBeShownClosesTheDialogWithAToast() throws Exception {
        Pm pm = open("105").get(); // user 3's trip
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("این سفر در دسترس نیست", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // onTravelInfoReceived is private, so reflection calls it with an HTML body to reach the
        // parse failure.
        Method received = Pm.class.getDeclaredMethod("onTravelInfoReceived", String.class);
        received.setAccessible(true);
        received.invoke(pm, "<html><body>500 Internal Server Error</body></html>");
        // The JSON parse error is toasted through its toString, which begins with the exception
        // class name.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("org.json.JSONException"));
    }

    static int gravity(Pm pm, int row) {
        LinearLayout item = (LinearLayout) pm.recpm.findViewHolderForAdapterPosition(row).itemView;
        // The mask keeps only the relative horizontal bits, so START and END still compare equal
        // when vertical flags are also set.
        return item.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
    }
}
