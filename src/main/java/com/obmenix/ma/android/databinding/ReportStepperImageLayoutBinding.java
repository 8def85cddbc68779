/*
 * Binds the report_stepper_image_layout view tree: a ConstraintLayout root holding a
 * MaterialProgressBar from the me.zhanghai library, an image and a text view. Both inflate
 * overloads end in bind, which looks up the three children by ID in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ReportStepperImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with this ID must be a MaterialProgressBar, or a subclass of it, for the lookup
   * result to assign without a ClassCastException.
   */
  @NonNull
  public final MaterialProgressBar determinateBar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView progressText;

  private ReportStepperImageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialProgressBar determinateBar, @NonNull ImageView image,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.determinateBar = determinateBar;
    this.image = image;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportStepperImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportStepperImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_stepper_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportStepperImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs are written in camel case in the layout, so their R.id names differ in style
      // from the other IDs in the package.
      id = R.id.determinateBar;
      MaterialProgressBar determinateBar = ViewBindings.findChildViewById(rootView, id);
      if (determinateBar == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // Root cast runs only after all three children are found; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new ReportStepperImageLayoutBinding((ConstraintLayout) rootView, determinateBar, image,
          progressText);
    }
    // id holds the ID whose lookup failed, taken from the break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
