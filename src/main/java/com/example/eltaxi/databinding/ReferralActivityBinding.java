/*
 * Binds the referral_activity layout, whose root is a ScrollView, to eight typed child views.
 * inflate builds the tree and passes it to bind. bind looks up each child id in turn and either
 * returns a fully populated binding or throws an exception naming the first id it could not find.
 */
package com.example.eltaxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.eltaxi.R;

public final class ReferralActivityBinding implements ViewBinding {
  /**
   * No public field refers to the root in this binding; callers reach the root only through
   * getRoot().
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CardView btnCopy;

  @NonNull
  public final CardView btnShare;

  @NonNull
  public final RecyclerView rvRewards;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final TextView tvSignupsCount;

  @NonNull
  public final TextView tvTravelsCount;

  private ReferralActivityBinding(@NonNull ScrollView rootView, @NonNull ImageView btnBack,
      @NonNull CardView btnCopy, @NonNull CardView btnShare, @NonNull RecyclerView rvRewards,
      @NonNull TextView tvPoints, @NonNull TextView tvReferralCode,
      @NonNull TextView tvSignupsCount, @NonNull TextView tvTravelsCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.rvRewards = rvRewards;
    this.tvPoints = tvPoints;
    this.tvReferralCode = tvReferralCode;
    this.tvSignupsCount = tvSignupsCount;
    this.tvTravelsCount = tvTravelsCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The root is left unattached and without parent layout params; placing getRoot() in a hierarchy
   * is up to the caller.
   */
  @NonNull
  public static ReferralActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; a null parent with true fails at
   * addView.
   */
  @NonNull
  public static ReferralActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.referral_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralActivityBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup fails, control jumps past the return to the error path, with id still holding
    // the failed lookup's id. For example, if btnCopy is missing, btnShare and the lookups after
    // it are never run.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      CardView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnShare;
      CardView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.rvRewards;
      RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvReferralCode;
      TextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = R.id.tvSignupsCount;
      TextView tvSignupsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupsCount == null) {
        break missingId;
      }

      id = R.id.tvTravelsCount;
      TextView tvTravelsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelsCount == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, after every lookup has succeeded, so a root of the
      // wrong class surfaces as a ClassCastException rather than as a missing-id message.
      return new ReferralActivityBinding((ScrollView) rootView, btnBack, btnCopy, btnShare,
          rvRewards, tvPoints, tvReferralCode, tvSignupsCount, tvTravelsCount);
    }
    // The message carries the resource name, for example the full name of R.id.tvPoints when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
