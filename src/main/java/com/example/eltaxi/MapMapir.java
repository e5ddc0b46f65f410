package com.example.eltaxi;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import ui.BaseActivity;

/** Screen that the first commit reaches only through AppCallbackDispatcher's insets code. */
public class MapMapir extends BaseActivity {
    // Pads the view by the system bar insets
    static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }
}
