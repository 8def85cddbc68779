/*
 * Binds the help screen layout, a coordinator root with a fragment container and an included
 * toolbar under the helpToolbar ID. inflate creates the views and delegates to bind. bind checks
 * each required child and throws with the missing ID's resource name instead of returning an
 * incomplete binding.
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

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Holds a nested binding for the included toolbar rather than the raw view, which gives typed
   * access to the toolbar's own children.
   */
  @NonNull
  public final MainToolbarBinding helpToolbar;

  private ActivityHelpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull MainToolbarBinding helpToolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.helpToolbar = helpToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout parameters; addView attaches
    // the view only when asked.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it names the first missing view. With
    // the container present and helpToolbar missing, the message ends in helpToolbar's resource
    // name.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.helpToolbar;
      View helpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (helpToolbar == null) {
        break missingId;
      }
      MainToolbarBinding binding_helpToolbar = MainToolbarBinding.bind(helpToolbar);

      return new ActivityHelpBinding((CoordinatorLayout) rootView, fragmentContainer,
          binding_helpToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
