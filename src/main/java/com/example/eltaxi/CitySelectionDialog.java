/*
 * A dialog whose whole content is one ListView. onCitiesLoaded fills it from the city array and
 * wires clicks through ItemClickDispatcher with the same names list. onCityItemClick can then map
 * the clicked position back to a name, store it in city and close the dialog. onCitiesError shows
 * the error text in a toast.
 */
package com.example.eltaxi;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Lists cities (CityResponseListener hands it the JSON array of city objects, each with its
 * "name") and keeps the one chosen in city.
 */
public class CitySelectionDialog extends Dialog {
    final ListView list;
    /**
     * Null until a city is clicked.
     */
    String city;

    public CitySelectionDialog(Context context) {
        super(context);
        list = new ListView(context);
        setContentView(list);
    }

    static void onCitiesLoaded(CitySelectionDialog owner, JSONArray cities) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < cities.length(); i++) {
            // Every element must be a JSON object, because optJSONObject returns null otherwise. A
            // missing "name" gives an empty row.
            names.add(cities.optJSONObject(i).optString("name"));
        }
        owner.list.setAdapter(new ArrayAdapter<>(owner.getContext(), android.R.layout.simple_list_item_1, names));
        owner.list.setOnItemClickListener(new ItemClickDispatcher(owner, names, 0));
    }

    static void onCityItemClick(CitySelectionDialog owner, List items, AdapterView adapterView, View view, int i, long j) {
        // Position i matches the names list because the adapter shows that list in the same order.
        owner.city = (String) items.get(i);
        owner.dismiss();
    }

    static void onCitiesError(CitySelectionDialog owner, VolleyError error) {
        Toast.makeText(owner.getContext(), error.toString(), Toast.LENGTH_LONG).show();
    }
}
