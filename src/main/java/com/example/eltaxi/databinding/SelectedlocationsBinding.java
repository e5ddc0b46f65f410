/*
 * Binds the selectedlocations layout: a CoordinatorLayout root holding an osmdroid MapView, search
 * controls and a ListView. inflate builds the tree and hands it to bind. bind resolves eight child
 * ids in order and takes coordinator from the root itself. A missing child ends the search with a
 * NullPointerException naming its id; otherwise every field is set through the private
 * constructor.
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

import org.osmdroid.views.MapView;

public final class SelectedlocationsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btnMyLocation;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView imageView12;

  /**
   * This MapView is org.osmdroid.views.MapView. SelectionLocationMapirBinding has the same field
   * names but uses the Mapbox MapView, so code moved between the two must change the map type.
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
   * The constructor is reached only from bind, so all ten references are non-null by the time they
   * are stored.
   */
  private SelectedlocationsBinding(@NonNull CoordinatorLayout rootView,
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
  public static SelectedlocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent for addView. Otherwise the parent, when given,
   * only sets the root's layout params.
   */
  @NonNull
  public static SelectedlocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root; attaching with true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.selectedlocations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedlocationsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves the missing view's id
    // for the message below.
    missingId: {
      id = R.id.btnMyLocation;
      FloatingActionButton btnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLocation == null) {
        break missingId;
      }

      // coordinator is the root, not a child, so it is cast rather than looked up. A root of
      // another class throws ClassCastException once btnMyLocation has been found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.map;
      // A view with id map that is not an osmdroid MapView throws ClassCastException on assignment
      // instead of reporting a missing id.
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

      // The root appears twice, as rootView and as coordinator, so getRoot() returns the same
      // object as the coordinator field.
      return new SelectedlocationsBinding((CoordinatorLayout) rootView, btnMyLocation, coordinator,
          imageView12, map, montakhabname, sabtmontakhab, searchButton, searchEditText,
          searchResultsListView);
    }
    // This line runs only after a failed lookup; the resource name is the full package:type/entry
    // form of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
