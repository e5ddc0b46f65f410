/*
 * The six button handlers are static methods that receive the owning ChatActivity and the clicked
 * View as arguments. Each writes a single debug line under TAG, named after itself, so the log
 * shows which button fired.
 */
package com.example.eltaxi;

import android.util.Log;
import android.view.View;

import ui.BaseActivity;

/** Chat screen; its six buttons' handlers (ChatClickListener) only log, as nothing shows what they do. */
public class ChatActivity extends BaseActivity {
    /**
     * The log tag shared by all six handlers.
     */
    static final String TAG = "ChatActivity";

    static void onFirstButtonClick(ChatActivity owner, View view) { Log.d(TAG, "onFirstButtonClick"); }
    static void onSecondButtonClick(ChatActivity owner, View view) { Log.d(TAG, "onSecondButtonClick"); }
    static void onThirdButtonClick(ChatActivity owner, View view) { Log.d(TAG, "onThirdButtonClick"); }
    static void onFourthButtonClick(ChatActivity owner, View view) { Log.d(TAG, "onFourthButtonClick"); }
    static void onFifthButtonClick(ChatActivity owner, View view) { Log.d(TAG, "onFifthButtonClick"); }
    static void onSixthButtonClick(ChatActivity owner, View view) { Log.d(TAG, "onSixthButtonClick"); }
}
