/*
 * Binds the frag_assignment layout: a RecyclerView of assignees and a platform SearchView under a
 * ConstraintLayout root. inflate creates the tree and hands its root to bind. bind fetches both
 * children by ID and fails with a NullPointerException naming the first one absent.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.base.R;

public final class FragAssignmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView assignees;

  @NonNull
  public final SearchView searchView;

  private FragAssignmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView assignees, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.assignees = assignees;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the new layout root rather than parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.frag_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAssignmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.assignees;
      RecyclerView assignees = ViewBindings.findChildViewById(rootView, id);
      if (assignees == null) {
        break missingId;
      }

      id = R.id.searchView;
      // This is android.widget.SearchView, not the AppCompat one. The XML must declare a
      // compatible class, or the assignment fails with a ClassCastException.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new FragAssignmentBinding((ConstraintLayout) rootView, assignees, searchView);
    }
    // Execution reaches this only via a break, with id set to the child that was not found, for
    // example searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
