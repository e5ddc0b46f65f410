package com.example.eltaxi;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.VolleyError;

import ui.BaseActivity;

/** The started trip's screen (opened with idsafar once a driver is chosen). */
public class StartSafar extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.startsafar);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new AppCallbackDispatcher(25));
    }

    // Pads the view by the system bar insets
    static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    static void onRequestError(StartSafar owner, VolleyError error) {
        Toast.makeText(owner, error.toString(), Toast.LENGTH_LONG).show();
    }
}
