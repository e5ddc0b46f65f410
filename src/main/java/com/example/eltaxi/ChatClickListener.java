/*
 * Lets ChatActivity use one listener class for six buttons. Each instance keeps the activity and a
 * code fixed at construction, and onClick passes the activity and the clicked view to the static
 * handler that code picks. Codes 0–4 map one to one; 5 and every other value reach the sixth
 * handler.
 */
package com.example.eltaxi;

import android.view.View;

// Routes clicks to the ChatActivity handler chosen by action.
public final class ChatClickListener implements View.OnClickListener {

    public final int action;
    public final ChatActivity owner;

    public ChatClickListener(ChatActivity owner, int i) {
        this.action = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ChatActivity.onFirstButtonClick(owner, view);
                return;
            case 1:
                ChatActivity.onSecondButtonClick(owner, view);
                return;
            case 2:
                ChatActivity.onThirdButtonClick(owner, view);
                return;
            case 3:
                ChatActivity.onFourthButtonClick(owner, view);
                return;
            case 4:
                ChatActivity.onFifthButtonClick(owner, view);
                return;
            default:
                ChatActivity.onSixthButtonClick(owner, view);
                return;
        }
    }
}
