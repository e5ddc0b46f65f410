/*
 * Binds the selection_location_mapir layout, which uses the same view ids and field names as
 * selectedlocations but holds a Mapbox MapView. inflate creates the tree and bind walks eight
 * child ids in a fixed order. The first absent id aborts the binding with a NullPointerException
 * naming it; otherwise the private constructor stores all references. The CoordinatorLayout root
 * doubles as the coordinator field.
 */
package com.example.eltaxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.eltaxi.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.maps.MapView;

public final class SelectionLocationMapirBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btnMyLocation;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView imageView12;

  /**
   * This MapView is com.mapbox.mapboxsdk.maps.MapView; a layout element of any other map class
   * fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final EditText montakhabname;

  @NonNull
  public final ImageButton sabtmontakhab;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ListView searchResultsListView;

  /**
   * The constructor is private, so bind is the only caller, and each argument has passed its null
   * check before reaching it.
   */
  private SelectionLocationMapirBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btnMyLocation, @NonNull CoordinatorLayout coordinator,
      @NonNull ImageView imageView12, @NonNull MapView map, @NonNull EditText montakhabname,
      @NonNull ImageButton sabtmontakhab, @NonNull ImageButton searchButton,
      @NonNull EditText searchEditText, @NonNull ListView searchResultsListView) {
    this.rootView = rootView;
    this.btnMyLocation = btnMyLocation;
    this.coordinator = coordinator;
    this.imageView12 = imageView12;
    this.map = map;
    this.montakhabname = montakhabname;
    this.sabtmontakhab = sabtmontakhab;
    this.searchButton = searchButton;
    this.searchEditText = searchEditText;
    this.searchResultsListView = searchResultsListView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionLocationMapirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it. With
   * false, the parent only influences layout params.
   */
  @NonNull
  public static SelectionLocationMapirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflated root itself reaches bind; attaching
    // here would return the parent.
    View root = inflater.inflate(R.layout.selection_location_mapir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionLocationMapirBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id still set to that lookup's id. For example, if map is
    // missing, montakhabname and the later views are never searched.
    missingId: {
      id = R.id.btnMyLocation;
      FloatingActionButton btnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLocation == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup, because it is the coordinator itself; a
      // root of another class throws ClassCastException at this point.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.montakhabname;
      EditText montakhabname = ViewBindings.findChildViewById(rootView, id);
      if (montakhabname == null) {
        break missingId;
      }

      id = R.id.sabtmontakhab;
      ImageButton sabtmontakhab = ViewBindings.findChildViewById(rootView, id);
      if (sabtmontakhab == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchResultsListView;
      ListView searchResultsListView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListView == null) {
        break missingId;
      }

      // rootView and coordinator receive the same object, so getRoot() and coordinator refer to
      // one view.
      return new SelectionLocationMapirBinding((CoordinatorLayout) rootView, btnMyLocation,
          coordinator, imageView12, map, montakhabname, sabtmontakhab, searchButton, searchEditText,
          searchResultsListView);
    }
    // Turns the numeric id into its full resource name so that the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
