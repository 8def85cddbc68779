/*
 * Binds the main_toolbar layout, whose root is a Toolbar containing a TextView with id title. bind
 * looks up the title, throwing with its resource name if it is absent, and stores the root twice:
 * as rootView and as the public toolbar field.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.base.R;

public final class MainToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private MainToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainToolbarBinding bind(@NonNull View rootView) {
    // Only one child is required, so a plain check takes the place of the labelled block that the
    // other bindings use to share one failure path across many lookups.
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // findChildViewById searches only children, so the root itself is bound by casting; the
    // toolbar field and getRoot return the same object.
    Toolbar toolbar = (Toolbar) rootView;

    return new MainToolbarBinding((Toolbar) rootView, title, toolbar);
  }
}
