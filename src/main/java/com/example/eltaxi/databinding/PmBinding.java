/*
 * Holds typed references to the views of the pm layout so that callers can reach them without
 * doing their own lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each required child by id, stops at the first one that is missing, and reports that view's
 * resource name in a NullPointerException. Only when every child is present does bind call the
 * private constructor, so every public field of a returned binding is set. The root must be a
 * CoordinatorLayout, and both main and getRoot return that same root object.
 */
package com.example.eltaxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.eltaxi.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PmBinding implements ViewBinding {
  /**
   * The root of the bound tree is kept private and exposed through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TextView carplak1;

  @NonNull
  public final TextView carplak3;

  @NonNull
  public final TextView carplak4;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final View divider3;

  @NonNull
  public final EditText editTextText5;

  @NonNull
  public final ImageButton imageButton7;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final RecyclerView recpm;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView trCar;

  @NonNull
  public final TextView trDrivername;

  @NonNull
  public final RoundedImageView trDriverpic;

  @NonNull
  public final TextView varplak2;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every argument
   * has already passed its null check there.
   */
  private PmBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView cardView2,
      @NonNull TextView carplak1, @NonNull TextView carplak3, @NonNull TextView carplak4,
      @NonNull ConstraintLayout constraintLayout8, @NonNull ConstraintLayout constraintLayout9,
      @NonNull View divider3, @NonNull EditText editTextText5, @NonNull ImageButton imageButton7,
      @NonNull ImageView imageView11, @NonNull CoordinatorLayout main,
      @NonNull RecyclerView recpm, @NonNull TextView textView36, @NonNull TextView trCar,
      @NonNull TextView trDrivername, @NonNull RoundedImageView trDriverpic,
      @NonNull TextView varplak2) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.carplak1 = carplak1;
    this.carplak3 = carplak3;
    this.carplak4 = carplak4;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.divider3 = divider3;
    this.editTextText5 = editTextText5;
    this.imageButton7 = imageButton7;
    this.imageView11 = imageView11;
    this.main = main;
    this.recpm = recpm;
    this.textView36 = textView36;
    this.trCar = trCar;
    this.trDrivername = trDrivername;
    this.trDriverpic = trDriverpic;
    this.varplak2 = varplak2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root gets no layout params from a container and
   * is left unattached; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static PmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is false, the parent only shapes the root's layout params. If attachToParent
   * is true, the parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static PmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView below means bind always receives the inflated layout
    // root. With true, LayoutInflater would instead return the parent.
    View root = inflater.inflate(R.layout.pm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id before its lookup, so when control breaks out of this block, id
    // names the view that was not found. If several views are missing, only the first in this
    // order is reported; for example, carplak3 is reported ahead of recpm.
    missingId: {
      id = R.id.cardView2;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails here with ClassCastException rather than with the missing-id exception.
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.carplak1;
      TextView carplak1 = ViewBindings.findChildViewById(rootView, id);
      if (carplak1 == null) {
        break missingId;
      }

      id = R.id.carplak3;
      TextView carplak3 = ViewBindings.findChildViewById(rootView, id);
      if (carplak3 == null) {
        break missingId;
      }

      id = R.id.carplak4;
      TextView carplak4 = ViewBindings.findChildViewById(rootView, id);
      if (carplak4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.editTextText5;
      EditText editTextText5 = ViewBindings.findChildViewById(rootView, id);
      if (editTextText5 == null) {
        break missingId;
      }

      id = R.id.imageButton7;
      ImageButton imageButton7 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton7 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      // main is the root itself, so it is cast rather than searched for. A root of another class
      // throws ClassCastException here, after the ten earlier lookups have passed.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.recpm;
      RecyclerView recpm = ViewBindings.findChildViewById(rootView, id);
      if (recpm == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.tr_car;
      TextView trCar = ViewBindings.findChildViewById(rootView, id);
      if (trCar == null) {
        break missingId;
      }

      id = R.id.tr_drivername;
      TextView trDrivername = ViewBindings.findChildViewById(rootView, id);
      if (trDrivername == null) {
        break missingId;
      }

      id = R.id.tr_driverpic;
      RoundedImageView trDriverpic = ViewBindings.findChildViewById(rootView, id);
      if (trDriverpic == null) {
        break missingId;
      }

      id = R.id.varplak2;
      TextView varplak2 = ViewBindings.findChildViewById(rootView, id);
      if (varplak2 == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as main, so getRoot() and main refer to the same
      // object.
      return new PmBinding((CoordinatorLayout) rootView, cardView2, carplak1, carplak3, carplak4,
          constraintLayout8, constraintLayout9, divider3, editTextText5, imageButton7, imageView11,
          main, recpm, textView36, trCar, trDrivername, trDriverpic, varplak2);
    }
    // This line runs only after a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
