/*
 * A bare fragment with one static click handler; it receives the fragment and the view and writes
 * a debug line tagged SecondFragment.
 */
package com.example.eltaxi;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

/** A fragment whose button (PmClickListener) only logs, as nothing shows what it does. */
public class SecondFragment extends Fragment {
    static void onButtonClick(SecondFragment owner, View view) { Log.d("SecondFragment", "onButtonClick"); }
}
