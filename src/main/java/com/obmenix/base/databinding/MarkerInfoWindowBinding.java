/*
 * Binds the marker_info_window layout, a LinearLayout root holding a TextView with id
 * info_text_tv. inflate builds and optionally attaches the tree, then bind looks up that TextView.
 * It throws NullPointerException with the resource name if the TextView is missing, and otherwise
 * returns a binding whose layoutRoot and getRoot both refer to the root.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.base.R;

public final class MarkerInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoTextTv;

  /**
   * The same object as rootView, exposed as a public field.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  private MarkerInfoWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView infoTextTv,
      @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.infoTextTv = infoTextTv;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done separately and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.marker_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerInfoWindowBinding bind(@NonNull View rootView) {
    TextView infoTextTv = ViewBindings.findChildViewById(rootView, R.id.info_text_tv);
    if (infoTextTv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.info_text_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is never searched for, because findChildViewById looks only at children; a root
    // that is not a LinearLayout throws ClassCastException here.
    LinearLayout layoutRoot = (LinearLayout) rootView;

    return new MarkerInfoWindowBinding((LinearLayout) rootView, infoTextTv, layoutRoot);
  }
}
