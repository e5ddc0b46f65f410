/*
 * onCreate enables edge-to-edge drawing and gives the root's insets to AppCallbackDispatcher with
 * code 3. It starts AutoCancelService with the trip id and unique code from its intent, and sets
 * up an empty driver list. The drivers LiveData is observed with the activity as lifecycle owner,
 * so posted lists reach the observer only while the screen is started. onFirstListChanged hands
 * the adapter a copy of a list; the other static handlers only log.
 */
package com.example.eltaxi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import ui.BaseActivity;

/**
 * Waits for drivers after a trip request: starts AutoCancelService for the trip and lists the
 * offers that arrive in drivers.
 */
public class Entezar extends BaseActivity {
    static final String TAG = "Entezar";

    RecyclerView rec;
    Adapterdriver adapter;
    /**
     * Final, so the observer stays attached to this one LiveData instance.
     */
    final MutableLiveData<List<Modeldriver>> drivers = new MutableLiveData<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.entezar);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new AppCallbackDispatcher(3));
        // May be null if the intent lacks the extra. The same value goes to both the service and
        // the adapter.
        String idsafar = getIntent().getStringExtra("idsafar");
        // Runs on every onCreate, including when the activity is re-created after a configuration
        // change.
        startService(new Intent(this, AutoCancelService.class)
                .putExtra(AutoCancelService.EXTRA_ID_SAFAR, idsafar)
                .putExtra(AutoCancelService.EXTRA_UNIC_COD, getIntent().getStringExtra("uniccod")));
        rec = findViewById(R.id.recdriver);
        rec.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows arrive only through the drivers LiveData.
        adapter = new Adapterdriver(new ArrayList<>(), this, idsafar);
        rec.setAdapter(adapter);
        // Registered after the adapter exists, because list updates write into it.
        drivers.observe(this, new EntezarLiveDataObserver(this, 0));
    }

    // A copy is handed on, as updateData clears the adapter's list before adding the new one.
    static void onFirstListChanged(Entezar owner, List list) {
        owner.adapter.updateData(new ArrayList<Modeldriver>(list));
    }

    static void onSecondListChanged(Entezar owner, List list) { Log.d(TAG, "onSecondListChanged " + list.size()); }

    static void onButtonClick(Entezar owner, View view) { Log.d(TAG, "onButtonClick"); }

    static void onRequestError(VolleyError error) { Log.e(TAG, "onRequestError", error); }
}
