/*
 * The static handler receives its dialog as owner, so a shared listener class can close whichever
 * instance it belongs to.
 */
package com.example.eltaxi;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** A popup whose button (PmClickListener 0) closes it. */
public class CustomPopupDialog extends Dialog {
    public CustomPopupDialog(Context context) {
        super(context);
    }

    static void onButtonClick(CustomPopupDialog owner, View view) {
        owner.dismiss();
    }
}
