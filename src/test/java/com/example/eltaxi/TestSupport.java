package com.example.eltaxi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import java.util.function.BooleanSupplier;

import com.android.volley.NetworkDispatcher;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import storage.Prefs;

/** Shared test setup: the backend stand-in, waiting for replies, laying out views. */
final class TestSupport {
    private TestSupport() {}

    /** Starts the backend stand-in of stubs/backend once for the whole run. */
    static void startBackend() {
        backend.Backend.start();
    }

    /** Runs the main looper until done holds, as replies of the stand-in arrive on other threads. */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Live network threads of all Volley request queues: four a queue until it is stopped. */
    static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    /** Measures and lays out a view tree so that lists create their rows. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
    }

    /** Stores the logged-in user id, as the app's login screen (not part of this code) would. */
    static void login(Context context, String user) {
        Prefs.init(context).build();
        Prefs.instance.put("user", user);
    }

    /** Creates Picasso's provider, which Robolectric does not start from the manifest: Picasso.get() needs it. */
    static void picasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }
}
