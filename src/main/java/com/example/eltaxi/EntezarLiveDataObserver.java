/*
 * Each instance observes one LiveData for an Entezar screen and hands every new value, cast to
 * List, together with the screen to a static Entezar handler. Code 0 picks the first list handler;
 * any other code picks the second.
 */
package com.example.eltaxi;

import androidx.lifecycle.Observer;

import java.util.List;

// Forwards list updates to the Entezar handler chosen by action.
public final class EntezarLiveDataObserver implements Observer {

    public final int action;
    public final Entezar owner;

    public EntezarLiveDataObserver(Entezar entezar, int i) {
        this.action = i;
        this.owner = entezar;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (action) {
            case 0:
                Entezar.onFirstListChanged(owner, (List) obj);
                return;
            default:
                Entezar.onSecondListChanged(owner, (List) obj);
                return;
        }
    }
}
