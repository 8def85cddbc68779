/*
 * Binds a status change bottom sheet whose root is a LinearLayout, holding its status container
 * and its close icon. The inflate methods build the view and hand it to bind, which resolves the
 * two required children in order and throws, naming the first one that is not found.
 * statusChangeBottomSheet and rootView refer to the same view, so either can be used to reach the
 * sheet's root.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class StatusChangeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetStatusContainer;

  /**
   * Taken by casting the root in bind, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout statusChangeBottomSheet;

  @NonNull
  public final ImageView statusChangeBottomSheetClose;

  private StatusChangeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetStatusContainer,
      @NonNull LinearLayout statusChangeBottomSheet,
      @NonNull ImageView statusChangeBottomSheetClose) {
    this.rootView = rootView;
    this.bottomSheetStatusContainer = bottomSheetStatusContainer;
    this.statusChangeBottomSheet = statusChangeBottomSheet;
    this.statusChangeBottomSheetClose = statusChangeBottomSheetClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusChangeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusChangeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the sheet's root because attachment is done separately below;
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.status_change_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusChangeBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the lookup in progress; for example, if bottom_sheet_status_container is absent,
    // the break happens with id still holding it and the close icon is never searched for.
    missingId: {
      id = R.id.bottom_sheet_status_container;
      LinearLayout bottomSheetStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetStatusContainer == null) {
        break missingId;
      }

      // The root is used as-is, so it never triggers the missing-view path, though a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout statusChangeBottomSheet = (LinearLayout) rootView;

      id = R.id.status_change_bottom_sheet_close;
      ImageView statusChangeBottomSheetClose = ViewBindings.findChildViewById(rootView, id);
      if (statusChangeBottomSheetClose == null) {
        break missingId;
      }

      return new StatusChangeBottomSheetBinding((LinearLayout) rootView,
          bottomSheetStatusContainer, statusChangeBottomSheet, statusChangeBottomSheetClose);
    }
    // getResourceName gives the id's full name in package:type/entry form, so the message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
