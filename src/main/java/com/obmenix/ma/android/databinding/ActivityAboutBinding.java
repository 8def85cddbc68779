/*
 * Binds the about screen layout, a coordinator root holding a fragment container and an included
 * toolbar. inflate builds the view tree and then calls bind. bind looks up each required child and
 * fails fast with the missing ID's resource name rather than returning a half-filled binding.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.base.databinding.MainToolbarBinding;
import com.obmenix.ma.android.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final MainToolbarBinding toolbarWrapper;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private ActivityAboutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull MainToolbarBinding toolbarWrapper) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbarWrapper = toolbarWrapper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while never attaching here lets the inflater use the parent's layout
    // parameters. Attaching is done separately by addView when requested.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order, and id is set before each one, so on a break it holds the first
    // missing ID. For example, if fragment_container is found but toolbar_wrapper is not, the
    // message names toolbar_wrapper.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_wrapper;
      View toolbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWrapper == null) {
        break missingId;
      }
      MainToolbarBinding binding_toolbarWrapper = MainToolbarBinding.bind(toolbarWrapper);

      return new ActivityAboutBinding((CoordinatorLayout) rootView, fragmentContainer,
          binding_toolbarWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
