/*
 * Exercises the Pishin trip-history screen against the local backend. It covers listing a user's
 * trips, the toast when a user has none, the failure path with the backend stopped, and saving a
 * trip as a PDF behind the storage permission. open starts the backend, sets up Picasso, logs in
 * and builds the activity. openWithTrips then waits for the adapter the reply installs and lays
 * out the list. PdfDocument is shadowed so that writing a page works here.
 */
package com.example.eltaxi;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PishinTest.ShadowPdfDocument.class)
public class PishinTest {
    /** Stand-in for PdfDocument's native code, which does not load off a device: one page, a PDF header. */
    @Implements(PdfDocument.class)
    public static class ShadowPdfDocument {
        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
            // Shadow.newInstance calls Page's non-public constructor with a plain Canvas and the
            // requested page info.
            return Shadow.newInstance(PdfDocument.Page.class, new Class<?>[]{Canvas.class, PdfDocument.PageInfo.class},
                    new Object[]{new Canvas(), info});
        }

        @Implementation
        protected void finishPage(PdfDocument.Page page) {}

        @Implementation
        protected void writeTo(OutputStream out) throws IOException {
            // Writes just a PDF header line, which is enough for the saved file to be non-empty.
            out.write("%PDF-1.4\n".getBytes());
        }
    }

    Pishin open(String user) {
        TestSupport.startBackend();
        TestSupport.picasso();
        TestSupport.login(RuntimeEnvironment.getApplication(), user);
        return Robolectric.buildActivity(Pishin.class).setup().get();
    }

    Pishin openWithTrips() {
        Pishin p = open("1");
        // The adapter is set only once the trips reply has arrived from a worker thread.
        TestSupport.waitFor(() -> p.rec.getAdapter() != null);
        TestSupport.layout(p.rec);
        return p;
    }

    @Test
    public void listsTripsAndBackOpensKarbary() {
        Pishin p = openWithTrips();
        assertTrue(p.rec.getAdapter().getItemCount() > 2);
        assertEquals("علی رضایی", ((TextView) p.rec.getChildAt(0).findViewById(R.id.p_drivername)).getText().toString());
        p.back.performClick();
        assertEquals(Karbary.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        // Back must open Karbary and also finish Pishin.
        assertTrue(p.isFinishing());
    }

    @Test
    public void toastsWhenUserHasNoTrips() {
        open("2");
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("درحال حاظر سفری برای نمایش وجود ندارد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedRequestClosesTheDialogWithAToast() {
        TestSupport.startBackend();
        // The backend is stopped right after starting, so the request fails to connect. The
        // finally block restarts it so later tests find it running.
        backend.Backend.stop();
        try {
            TestSupport.login(RuntimeEnvironment.getApplication(), "1");
            Robolectric.buildActivity(Pishin.class).setup();
            TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            // The toast carries the error's toString, which begins with the Volley error class
            // name.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("com.android.volley.NoConnectionError"));
            // The dialog Pishin shows while loading must be dismissed when the request fails.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            TestSupport.startBackend();
        }
    }

    @Test
    public void saveAsksForStorageThenWritesPdf() {
        Pishin p = openWithTrips();
        // The saved file is named after the trip id, which is 101 for row 0.
        File pdf = new File(p.getExternalFilesDir(null), "safar_101.pdf");
        p.rec.getChildAt(0).findViewById(R.id.p_save).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(p).getLastRequestedPermission();
        // Without the permission granted, the save click requests storage access under request
        // code 1000.
        assertEquals(1000, asked.requestCode);
        // The result callback is called directly. A denial toasts and writes nothing, while the
        // grant that follows writes the PDF and toasts its path.
        p.onRequestPermissionsResult(1000, asked.requestedPermissions, new int[]{PERMISSION_DENIED});
        assertEquals("مجوز ذخیره در حافظه داده نشد!", ShadowToast.getTextOfLatestToast());
        p.onRequestPermissionsResult(1000, asked.requestedPermissions, new int[]{PERMISSION_GRANTED});
        assertTrue(pdf.length() > 0);
        assertEquals(pdf.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        pdf.delete(); // with the permission held, the save control writes at once
        // Granting through the application shadow makes the permission check pass, so the next
        // click writes without asking.
        shadowOf(p.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        p.rec.getChildAt(0).findViewById(R.id.p_save).performClick();
        assertTrue(pdf.exists());
    }
}
