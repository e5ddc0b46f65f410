/*
 * Lets a Test_mapir screen use one listener class for three buttons. Each click passes the screen
 * and the view to a static handler: code 0 picks the first, 1 the second, and any other code the
 * third.
 */
package com.example.eltaxi;

import android.view.View;

// Routes clicks to the Test_mapir handler chosen by action.
public final class TestMapirClickListener implements View.OnClickListener {

    public final int action;
    public final Test_mapir owner;

    public TestMapirClickListener(Test_mapir owner, int i) {
        this.action = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Test_mapir.onFirstButtonClick(owner, view);
                return;
            case 1:
                Test_mapir.onSecondButtonClick(owner, view);
                return;
            default:
                Test_mapir.onThirdButtonClick(owner, view);
                return;
        }
    }
}
