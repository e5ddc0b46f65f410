/*
 * One click listener class serves five owner types. The owner is stored under the shared
 * View.OnCreateContextMenuListener type and cast back in onClick according to the code. Codes 0–3
 * pick CustomPopupDialog, Entezar, FirstFragment and Pm, and any other code picks SecondFragment.
 * The code must match the owner's real class, or the cast fails at click time.
 */
package com.example.eltaxi;

import android.view.View;

// Routes clicks to the owner's handler; action tells which owner type it is.
public final class PmClickListener implements View.OnClickListener {

    public final int action;
    public final View.OnCreateContextMenuListener owner;

    public PmClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.action = i;
        this.owner = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                CustomPopupDialog.onButtonClick((CustomPopupDialog) owner, view);
                return;
            case 1:
                Entezar.onButtonClick((Entezar) owner, view);
                return;
            case 2:
                FirstFragment.onButtonClick((FirstFragment) owner, view);
                return;
            case 3:
                Pm.onButtonClick((Pm) owner, view);
                return;
            default:
                SecondFragment.onButtonClick((SecondFragment) owner, view);
                return;
        }
    }
}
