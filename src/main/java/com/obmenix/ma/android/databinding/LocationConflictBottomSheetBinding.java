/*
 * Binds a bottom sheet layout whose LinearLayout root holds two buttons and three text views.
 * inflate builds the view tree and hands its root to bind. bind resolves the five children by id
 * in a fixed order and reuses the root as bottomSheet. The first child it fails to find stops the
 * search, and its id is reported in a NullPointerException, so the layout and this class must
 * agree on ids and view types.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class LocationConflictBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addressFromImageButtonLatLngConflict;

  @NonNull
  public final TextView addressFromImageLatLngVerify;

  @NonNull
  public final Button addressFromReportButtonLatLngConflict;

  @NonNull
  public final TextView addressFromReportLatLngVerify;

  /**
   * Same instance as rootView and as the result of getRoot, so changes through either reach one
   * view.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView textView6;

  private LocationConflictBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button addressFromImageButtonLatLngConflict,
      @NonNull TextView addressFromImageLatLngVerify,
      @NonNull Button addressFromReportButtonLatLngConflict,
      @NonNull TextView addressFromReportLatLngVerify, @NonNull LinearLayout bottomSheet,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.addressFromImageButtonLatLngConflict = addressFromImageButtonLatLngConflict;
    this.addressFromImageLatLngVerify = addressFromImageLatLngVerify;
    this.addressFromReportButtonLatLngConflict = addressFromReportButtonLatLngConflict;
    this.addressFromReportLatLngVerify = addressFromReportLatLngVerify;
    this.bottomSheet = bottomSheet;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationConflictBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationConflictBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, which bind needs; parent
    // only lends layout parameters. Attaching by hand then honours attachToParent.
    View root = inflater.inflate(R.layout.location_conflict_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationConflictBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the first
      // one. For example, with both buttons absent it reports
      // addressFromImageButtonLatLngConflict.
      id = R.id.addressFromImageButtonLatLngConflict;
      Button addressFromImageButtonLatLngConflict = ViewBindings.findChildViewById(rootView, id);
      if (addressFromImageButtonLatLngConflict == null) {
        break missingId;
      }

      id = R.id.addressFromImageLatLngVerify;
      TextView addressFromImageLatLngVerify = ViewBindings.findChildViewById(rootView, id);
      if (addressFromImageLatLngVerify == null) {
        break missingId;
      }

      id = R.id.addressFromReportButtonLatLngConflict;
      Button addressFromReportButtonLatLngConflict = ViewBindings.findChildViewById(rootView, id);
      if (addressFromReportButtonLatLngConflict == null) {
        break missingId;
      }

      id = R.id.addressFromReportLatLngVerify;
      TextView addressFromReportLatLngVerify = ViewBindings.findChildViewById(rootView, id);
      if (addressFromReportLatLngVerify == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById checks only the root's descendants. If the
      // root is not a LinearLayout, the cast throws ClassCastException rather than the missing-id
      // error.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      return new LocationConflictBottomSheetBinding((LinearLayout) rootView,
          addressFromImageButtonLatLngConflict, addressFromImageLatLngVerify,
          addressFromReportButtonLatLngConflict, addressFromReportLatLngVerify, bottomSheet,
          textView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
