/*
 * Binds the boot layout, whose root is itself a FrameLayout. No child lookups are needed, so bind
 * only checks for null and casts.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class ActivityBootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityBootBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_boot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBootBinding bind(@NonNull View rootView) {
    // The explicit null check throws a NullPointerException naming rootView, rather than building
    // a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and rootView are the same view object, so getRoot() and container return one
    // FrameLayout. A root of another type throws ClassCastException here.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityBootBinding((FrameLayout) rootView, container);
  }
}
