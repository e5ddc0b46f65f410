package com.example.eltaxi;

import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import ui.BaseActivity;

/** Chat screen; its six buttons' handlers (ChatClickListener) only log, as nothing shows what they do. */
public class ChatActivity extends BaseActivity {
    static final String TAG = "ChatActivity";

    // Pads the view by the system bar insets
    static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    static void onFirstButtonClick(ChatActivity owner, View view) { Log.d(TAG, "onFirstButtonClick"); }
    static void onSecondButtonClick(ChatActivity owner, View view) { Log.d(TAG, "onSecondButtonClick"); }
    static void onThirdButtonClick(ChatActivity owner, View view) { Log.d(TAG, "onThirdButtonClick"); }
    static void onFourthButtonClick(ChatActivity owner, View view) { Log.d(TAG, "onFourthButtonClick"); }
    static void onFifthButtonClick(ChatActivity owner, View view) { Log.d(TAG, "onFifthButtonClick"); }
    static void onSixthButtonClick(ChatActivity owner, View view) { Log.d(TAG, "onSixthButtonClick"); }
}
