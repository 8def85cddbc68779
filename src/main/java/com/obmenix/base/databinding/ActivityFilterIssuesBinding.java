/*
 * Gives typed access to the activity_filter_issues layout. inflate builds the tree from a
 * LayoutInflater and passes its root to bind, which finds the app bar, the fragment container and
 * the toolbar by ID and wraps them with the LinearLayout root. Fields are set once in the private
 * constructor, so a binding only comes from inflate or bind.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obmenix.base.R;

public final class ActivityFilterIssuesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FragmentContainerView filterFrame;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFilterIssuesBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FragmentContainerView filterFrame,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.filterFrame = filterFrame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. With true the inflater would
    // return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_filter_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterIssuesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. Views are checked in the order appbar, filter_frame, toolbar.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.filter_frame;
      FragmentContainerView filterFrame = ViewBindings.findChildViewById(rootView, id);
      if (filterFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFilterIssuesBinding((LinearLayout) rootView, appbar, filterFrame, toolbar);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, for example ending
    // in id/toolbar, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
