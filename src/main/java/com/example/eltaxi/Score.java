/*
 * Sets up the rating screen through view binding: the binding's root becomes the content view, and
 * its main view's insets go to AppCallbackDispatcher with code 22.
 */
package com.example.eltaxi;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import com.example.eltaxi.databinding.ScoreBinding;

import ui.BaseActivity;

/** The trip rating screen, shown through ScoreBinding. */
public class Score extends BaseActivity {
    ScoreBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Kept in a field so later code can reach the views without findViewById.
        binding = ScoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, new AppCallbackDispatcher(22));
    }
}
