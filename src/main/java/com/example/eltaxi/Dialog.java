/*
 * Shows a loading dialog built from the loading_dialog layout that a touch outside does not close.
 * dismissdialog does nothing until startLoadingdialog has run once.
 */
package com.example.eltaxi;

import android.app.Activity;
import android.app.AlertDialog;

/** The loading dialog the screens show while a request is out. */
public class Dialog {
    Activity activity;
    AlertDialog dialog;

    public Dialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new dialog and overwrites the reference, so an earlier dialog still
     * showing can no longer be dismissed through this object.
     */
    public void startLoadingdialog() {
        dialog = new AlertDialog.Builder(activity)
                .setView(activity.getLayoutInflater().inflate(R.layout.loading_dialog, null))
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void dismissdialog() {
        if (dialog != null) dialog.dismiss();
    }
}
