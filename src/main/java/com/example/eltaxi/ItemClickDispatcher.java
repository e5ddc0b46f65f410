/*
 * Captures an owner and the list behind an adapter view so a static handler can map the clicked
 * position back to its item. Code 0 treats owner as CitySelectionDialog; any other code treats it
 * as Test_mapir and the list as an ArrayList. All four AdapterView arguments are passed through
 * unchanged.
 */
package com.example.eltaxi;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

// Routes list item clicks to CitySelectionDialog or Test_mapir by action.
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {

    public final int action;
    public final Object owner;
    public final List items;

    public ItemClickDispatcher(Object obj, List list, int i) {
        this.action = i;
        this.owner = obj;
        this.items = list;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (action) {
            case 0:
                CitySelectionDialog.onCityItemClick((CitySelectionDialog) owner, this.items, adapterView, view, i, j);
                return;
            default:
                Test_mapir.onListItemClick((Test_mapir) owner, (ArrayList) this.items, adapterView, view, i, j);
                return;
        }
    }
}
