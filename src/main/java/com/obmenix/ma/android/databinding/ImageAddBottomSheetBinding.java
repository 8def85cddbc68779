/*
 * Gives typed access to the image_add_bottom_sheet layout, whose root is a LinearLayout. Inflation
 * feeds the root to bind, which reuses the root itself as bottomSheet and finds the camera, close,
 * gallery and title children in that order. The first id it cannot find ends bind with a
 * NullPointerException naming that id.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class ImageAddBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bottomSheet is the same LinearLayout, since bind assigns both
   * from the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout bottomSheetCamera;

  @NonNull
  public final ImageView bottomSheetClose;

  @NonNull
  public final LinearLayout bottomSheetGallery;

  @NonNull
  public final TextView bottomSheetTitle;

  private ImageAddBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull LinearLayout bottomSheetCamera,
      @NonNull ImageView bottomSheetClose, @NonNull LinearLayout bottomSheetGallery,
      @NonNull TextView bottomSheetTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetCamera = bottomSheetCamera;
    this.bottomSheetClose = bottomSheetClose;
    this.bottomSheetGallery = bottomSheetGallery;
    this.bottomSheetTitle = bottomSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageAddBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach and the root is added afterwards, so parent only
   * supplies layout params; attachToParent true with a null parent makes addView throw.
   */
  @NonNull
  public static ImageAddBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_add_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageAddBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken before id is first assigned, so this cast never reaches the missing-view path; a
      // root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // Camera and gallery are looked up as LinearLayouts and close as an ImageView; a child of
      // another class under one of these ids throws ClassCastException at the assignment rather
      // than reporting a missing view.
      id = R.id.bottom_sheet_camera;
      LinearLayout bottomSheetCamera = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCamera == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_close;
      ImageView bottomSheetClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetClose == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_gallery;
      LinearLayout bottomSheetGallery = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGallery == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      return new ImageAddBottomSheetBinding((LinearLayout) rootView, bottomSheet, bottomSheetCamera,
          bottomSheetClose, bottomSheetGallery, bottomSheetTitle);
    }
    // Reached only through a break, so id always holds the lookup that failed; for example, a
    // missing gallery entry yields the resource name for R.id.bottom_sheet_gallery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
