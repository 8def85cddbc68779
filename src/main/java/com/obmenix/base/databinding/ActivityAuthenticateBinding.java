/*
 * Binds the activity_authenticate layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up the one required child, wraps it in a ProgressbarBinding and
 * returns the holder. The root layout is also exposed as activityAuthenticate, so that field and
 * getRoot refer to the same RelativeLayout.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.base.R;

public final class ActivityAuthenticateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityAuthenticate;

  @NonNull
  public final ProgressbarBinding progressbar;

  private ActivityAuthenticateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityAuthenticate, @NonNull ProgressbarBinding progressbar) {
    this.rootView = rootView;
    this.activityAuthenticate = activityAuthenticate;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root, not the parent.
    // The parent still supplies layout params, and attaching happens just below.
    View root = inflater.inflate(R.layout.activity_authenticate, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout activityAuthenticate = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.progressbar;
      View progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }
      ProgressbarBinding binding_progressbar = ProgressbarBinding.bind(progressbar);

      return new ActivityAuthenticateBinding((RelativeLayout) rootView, activityAuthenticate,
          binding_progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
