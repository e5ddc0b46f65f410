/*
 * Sets up the screen through view binding and passes the coordinator's insets to
 * AppCallbackDispatcher with code 23. The static request callbacks receive the activity as owner:
 * a failure shows the error text in a long toast, and a reply fills the search results list.
 */
package com.example.eltaxi;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import com.android.volley.VolleyError;
import com.example.eltaxi.databinding.SelectedlocationsBinding;

import org.json.JSONArray;

import java.util.ArrayList;

import ui.BaseActivity;

/** Picking a saved location on the osmdroid map, shown through SelectedlocationsBinding. */
public class Selectedlocations extends BaseActivity {
    SelectedlocationsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = SelectedlocationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinator, new AppCallbackDispatcher(23));
    }

    static void onRequestFailed(Selectedlocations owner, VolleyError error) {
        Toast.makeText(owner, error.toString(), Toast.LENGTH_LONG).show();
    }

    /** Shows each element of the reply as one row of the search results list. */
    static void onResponseReceived(Selectedlocations owner, JSONArray response) {
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            // Elements need not be strings, because optString turns each one into text.
            rows.add(response.optString(i));
        }
        // A new adapter is set on every reply, so earlier results are replaced rather than
        // appended.
        owner.binding.searchResultsListView.setAdapter(
                new ArrayAdapter<>(owner, android.R.layout.simple_list_item_1, rows));
    }
}
