/*
 * Wraps the spinerlayaut layout, whose root is a single TextView, so the binding exposes only
 * getRoot and bind does no child lookups.
 */
package com.example.eltaxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.eltaxi.R;

public final class SpinerlayautBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinerlayautBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinerlayautBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinerlayautBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinerlayaut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinerlayautBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only null guard. A non-null view
    // of another class throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinerlayautBinding((TextView) rootView);
  }
}
