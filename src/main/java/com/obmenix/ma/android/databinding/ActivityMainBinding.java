/*
 * Binds the main screen layout, a coordinator root holding an app bar, bottom navigation, a main
 * frame, a snackbar anchor coordinator and an included toolbar. bind resolves each child in order,
 * wraps the toolbar in its own binding, and throws a NullPointerException naming the first missing
 * ID. The root is reused as the coordinatorLayout field rather than looked up.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obmenix.base.databinding.MainToolbarBinding;
import com.obmenix.ma.android.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BottomNavigationView bottomBar;

  /**
   * The same object as rootView, so getRoot() and this field both return the root coordinator.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout mainFrame;

  /**
   * A coordinator found by its own ID, unlike coordinatorLayout, which is the root.
   */
  @NonNull
  public final CoordinatorLayout snackbarlocation;

  @NonNull
  public final MainToolbarBinding toolbarLayout;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull BottomNavigationView bottomBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout mainFrame, @NonNull CoordinatorLayout snackbarlocation,
      @NonNull MainToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomBar = bottomBar;
    this.coordinatorLayout = coordinatorLayout;
    this.mainFrame = mainFrame;
    this.snackbarlocation = snackbarlocation;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent gives the root the parent's layout parameters, while attachment
    // happens only through addView when requested.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so it holds the ID that failed when the block is left. With
    // appbar present and bottomBar absent, the message names bottomBar's resource.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      BottomNavigationView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // No lookup is done for coordinatorLayout. The root cast serves as that view, so it can
      // never be missing, and a root of another type throws ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.main_frame;
      FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.snackbarlocation;
      CoordinatorLayout snackbarlocation = ViewBindings.findChildViewById(rootView, id);
      if (snackbarlocation == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      MainToolbarBinding binding_toolbarLayout = MainToolbarBinding.bind(toolbarLayout);

      return new ActivityMainBinding((CoordinatorLayout) rootView, appbar, bottomBar,
          coordinatorLayout, mainFrame, snackbarlocation, binding_toolbarLayout);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
