/*
 * Lets a SelectionLocationMapir screen use one listener class for three buttons. The screen and a
 * code are fixed at construction, and each click passes the screen and the view to the static
 * handler the code selects. Codes 0 and 1 pick the first and second handlers; any other code picks
 * the third.
 */
package com.example.eltaxi;

import android.view.View;

// Routes clicks to the SelectionLocationMapir handler chosen by action.
public final class SelectionLocationClickListener implements View.OnClickListener {

    public final int action;
    public final SelectionLocationMapir owner;

    public SelectionLocationClickListener(SelectionLocationMapir owner, int i) {
        this.action = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SelectionLocationMapir.onFirstButtonClick(owner, view);
                return;
            case 1:
                SelectionLocationMapir.onSecondButtonClick(owner, view);
                return;
            default:
                SelectionLocationMapir.onThirdButtonClick(owner, view);
                return;
        }
    }
}
