/*
 * Checks that PmClickListener routes clicks by index to its owner's handler. Index 0 dismisses a
 * CustomPopupDialog, and indexes 1, 2 and 4 reach logging handlers on Entezar and the two
 * fragments. Index 3 on Pm behaves like Pm's send control.
 */
package com.example.eltaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PmClickListenerTest {
    @Test
    public void clicksReachTheirOwnersHandlers() {
        Entezar entezar = Robolectric.buildActivity(Entezar.class).setup().get();
        CustomPopupDialog popup = new CustomPopupDialog(entezar);
        popup.show();
        new PmClickListener(popup, 0).onClick(null);
        assertFalse(popup.isShowing());
        new PmClickListener(entezar, 1).onClick(null);
        // The fragments are never attached to a host, yet their handlers still log.
        new PmClickListener(new FirstFragment(), 2).onClick(null);
        new PmClickListener(new SecondFragment(), 4).onClick(null);
        for (String tag : new String[] {"Entezar", "FirstFragment", "SecondFragment"})
            assertEquals("onButtonClick", ShadowLog.getLogsForTag(tag).get(0).msg);
    }

    @Test
    public void pmsButtonSendsAsItsSendControlDoes() {
        Pm pm = Robolectric.buildActivity(Pm.class, new Intent().putExtra("idsafar", "103")).setup().get();
        // The message field starts empty, so sending toasts the prompt to write a message.
        new PmClickListener(pm, 3).onClick(null);
        assertEquals("لطفا پیام خود را بنویسید", ShadowToast.getTextOfLatestToast());
    }
}
