package com.example.eltaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import androidx.core.view.WindowInsetsCompat;
import app.secure.ValueHolder;
import coordinator.ChildLayoutParams;
import coordinator.CoordinatorLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import view.ContentInfoCompat;

/** ValueHolder's platform parts: coordinator insets, content info, async handler, accessibility provider. */
@RunWith(RobolectricTestRunner.class)
public class ValueHolderPlatformTest {
    private static WindowInsetsCompat topInset(int top) {
        return WindowInsetsCompat.toWindowInsetsCompat(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, top, 0, 0)).build());
    }

    @Test
    public void insetsSetTheFlagPaintTheTopBandAndRequestLayoutOnlyWhenNew() {
        CoordinatorLayout layout = new CoordinatorLayout(RuntimeEnvironment.getApplication());
        View child = new View(layout.getContext());
        child.setFitsSystemWindows(true);
        layout.addView(child, new ViewGroup.LayoutParams(10, 10));
        // A child with a behavior is handed the insets.
        View behaved = new View(layout.getContext());
        behaved.setFitsSystemWindows(true);
        ChildLayoutParams params = new ChildLayoutParams(10, 10);
        int[] handed = {-1};
        params.setBehavior(new androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior<View>() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(
                    androidx.coordinatorlayout.widget.CoordinatorLayout parent, View v, WindowInsetsCompat insets) {
                handed[0] = insets.getSystemWindowInsetTop();
                return insets;
            }
        });
        layout.addView(behaved, params);
        Rect[] painted = {null};
        layout.setStatusBarBackground(new ColorDrawable(0xFF000000) {
            @Override
            public void draw(Canvas canvas) {
                painted[0] = new Rect(getBounds());
            }
        });
        TestSupport.layout(layout);
        ValueHolder listener = new ValueHolder(layout, 0);
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 1600, Bitmap.Config.ARGB_8888));

        listener.onApplyWindowInsets(layout, topInset(48));
        assertEquals(48, handed[0]);
        assertTrue(layout.drawStatusBarBackground);
        assertFalse(layout.willNotDraw());
        assertTrue(layout.isLayoutRequested());
        layout.draw(canvas);
        assertEquals(new Rect(0, 0, 480, 48), painted[0]);

        TestSupport.layout(layout);
        listener.onApplyWindowInsets(layout, topInset(48));
        assertFalse(layout.isLayoutRequested());

        painted[0] = null;
        listener.onApplyWindowInsets(layout, topInset(0));
        assertFalse(layout.drawStatusBarBackground);
        layout.draw(canvas);
        assertNull(painted[0]);
    }

    @Test
    public void contentInfoGivesBackWhatWasBuilt() {
        ClipData clip = ClipData.newPlainText("label", "text");
        ValueHolder builder = new ValueHolder(clip, ContentInfo.SOURCE_CLIPBOARD);
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        builder.setExtras(extras);
        builder.setLinkUri(Uri.parse("https://example.com"));
        builder.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        ContentInfoCompat built = builder.build();

        ValueHolder info = built.holder;
        assertSame(clip, info.getClip());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, info.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.getFlags());
        assertEquals(Uri.parse("https://example.com"), info.getContentInfo().getLinkUri());
        assertEquals("v", info.getContentInfo().getExtras().getString("k"));
        assertEquals("ContentInfoCompat{" + info.getContentInfo() + "}", built.toString());
    }

    @Test
    public void asyncHandlerRunsOnTheMainLooper() {
        Handler handler = (Handler) new ValueHolder((byte) 0, 11).value;
        boolean[] ran = {false};
        handler.post(() -> ran[0] = Looper.myLooper() == Looper.getMainLooper());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }

    @Test
    public void providerNodeAnswersPerformActionWithFalse() {
        AccessibilityNodeProvider provider = (AccessibilityNodeProvider) new ValueHolder((byte) 0, 16).value;
        assertFalse(provider.performAction(1, AccessibilityNodeInfo.ACTION_CLICK, null));
    }
}
