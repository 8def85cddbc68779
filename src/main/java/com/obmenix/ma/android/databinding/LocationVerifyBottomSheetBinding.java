/*
 * Binds a bottom sheet layout with three text views under a LinearLayout root. inflate creates the
 * view tree and passes its root to bind. bind finds the three children by id, keeps the root as
 * bottomSheet, and throws a NullPointerException naming the first id not found.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class LocationVerifyBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressFromImageButtonLatLngVerify;

  @NonNull
  public final TextView addressFromReportButtonLatLngVerify;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView dialogDescription;

  private LocationVerifyBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressFromImageButtonLatLngVerify,
      @NonNull TextView addressFromReportButtonLatLngVerify, @NonNull LinearLayout bottomSheet,
      @NonNull TextView dialogDescription) {
    this.rootView = rootView;
    this.addressFromImageButtonLatLngVerify = addressFromImageButtonLatLngVerify;
    this.addressFromReportButtonLatLngVerify = addressFromReportButtonLatLngVerify;
    this.bottomSheet = bottomSheet;
    this.dialogDescription = dialogDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationVerifyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationVerifyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the returned view is its own root. A true
    // attachToParent then adds it to parent, which must be non-null at that point.
    View root = inflater.inflate(R.layout.location_verify_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationVerifyBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.addressFromImageButtonLatLngVerify;
      // findChildViewById returns whatever view has this id, cast to the declared type. A layout
      // change to an incompatible view class would therefore fail with ClassCastException here
      // rather than a missing-id error.
      TextView addressFromImageButtonLatLngVerify = ViewBindings.findChildViewById(rootView, id);
      if (addressFromImageButtonLatLngVerify == null) {
        break missingId;
      }

      id = R.id.addressFromReportButtonLatLngVerify;
      TextView addressFromReportButtonLatLngVerify = ViewBindings.findChildViewById(rootView, id);
      if (addressFromReportButtonLatLngVerify == null) {
        break missingId;
      }

      // The root serves as bottomSheet directly, because child lookup never examines the root view
      // itself.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.dialog_description;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      return new LocationVerifyBottomSheetBinding((LinearLayout) rootView,
          addressFromImageButtonLatLngVerify, addressFromReportButtonLatLngVerify, bottomSheet,
          dialogDescription);
    }
    // Reached only after a break. For example, if dialog_description is absent, the first two
    // lookups succeed and the message ends with the resource name for id/dialog_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
