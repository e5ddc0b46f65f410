/*
 * Gives typed access to the views of the score layout, whose root is a ConstraintLayout. Callers
 * either inflate the layout or bind an existing tree. bind finds eleven child views by id in a
 * fixed order and exposes the root itself twice, as main and through getRoot. A missing child
 * stops the search and raises a NullPointerException carrying that child's resource name;
 * otherwise the private constructor stores every reference.
 */
package com.example.eltaxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.eltaxi.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout base;

  @NonNull
  public final GridLayout checkBoxContainer;

  @NonNull
  public final EditText description;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RadioButton negative;

  @NonNull
  public final RadioButton positive;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final Button sendscore;

  @NonNull
  public final TextView trDrivername2;

  @NonNull
  public final RoundedImageView trDriverpic2;

  /**
   * The parameters follow field order; bind passes the same object for rootView and main.
   */
  private ScoreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout base,
      @NonNull GridLayout checkBoxContainer, @NonNull EditText description,
      @NonNull LinearLayout linearLayout2, @NonNull ConstraintLayout main,
      @NonNull RadioButton negative, @NonNull RadioButton positive, @NonNull RatingBar ratingBar,
      @NonNull ScrollView scrollView2, @NonNull Button sendscore, @NonNull TextView trDrivername2,
      @NonNull RoundedImageView trDriverpic2) {
    this.rootView = rootView;
    this.base = base;
    this.checkBoxContainer = checkBoxContainer;
    this.description = description;
    this.linearLayout2 = linearLayout2;
    this.main = main;
    this.negative = negative;
    this.positive = positive;
    this.ratingBar = ratingBar;
    this.scrollView2 = scrollView2;
    this.sendscore = sendscore;
    this.trDrivername2 = trDrivername2;
    this.trDriverpic2 = trDriverpic2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload has no parent, so the root is neither attached nor given container layout
   * params.
   */
  @NonNull
  public static ScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView. With false, the parent only
   * supplies layout params and the root stays detached.
   */
  @NonNull
  public static ScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the error path below report exactly which view stopped
    // the binding. Views after the missing one are never searched.
    missingId: {
      id = R.id.base;
      ConstraintLayout base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.checkBoxContainer;
      // GridLayout here is android.widget.GridLayout, going by the import. The layout's element
      // must therefore be that class, or the assignment throws ClassCastException.
      GridLayout checkBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxContainer == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the first four children have been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.negative;
      RadioButton negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      RadioButton positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.sendscore;
      Button sendscore = ViewBindings.findChildViewById(rootView, id);
      if (sendscore == null) {
        break missingId;
      }

      id = R.id.tr_drivername2;
      TextView trDrivername2 = ViewBindings.findChildViewById(rootView, id);
      if (trDrivername2 == null) {
        break missingId;
      }

      id = R.id.tr_driverpic2;
      RoundedImageView trDriverpic2 = ViewBindings.findChildViewById(rootView, id);
      if (trDriverpic2 == null) {
        break missingId;
      }

      // The root is passed both as rootView and as main, so getRoot() and main are the same
      // object.
      return new ScoreBinding((ConstraintLayout) rootView, base, checkBoxContainer, description,
          linearLayout2, main, negative, positive, ratingBar, scrollView2, sendscore, trDrivername2,
          trDriverpic2);
    }
    // This line is reached only by a break; the message names the missing view's full resource
    // name, such as the one for R.id.sendscore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
