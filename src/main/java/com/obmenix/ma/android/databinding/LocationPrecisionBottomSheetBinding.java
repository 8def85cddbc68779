/*
 * Gives typed access to the views of a bottom sheet layout: three text views and two buttons below
 * a LinearLayout root. Both inflate methods funnel into bind, which looks up the five children by
 * id one after another and stores the root itself as bottomSheet. A missing child ends binding
 * with a NullPointerException whose message carries that child's resource name. The fields are
 * final once the binding is built.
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

public final class LocationPrecisionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressFromLatLng;

  @NonNull
  public final Button addressFromLatlngButton;

  @NonNull
  public final TextView addressFromReport;

  @NonNull
  public final Button addressFromReportButton;

  /**
   * Alias of rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView textView6;

  private LocationPrecisionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressFromLatLng, @NonNull Button addressFromLatlngButton,
      @NonNull TextView addressFromReport, @NonNull Button addressFromReportButton,
      @NonNull LinearLayout bottomSheet, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.addressFromLatLng = addressFromLatLng;
    this.addressFromLatlngButton = addressFromLatlngButton;
    this.addressFromReport = addressFromReport;
    this.addressFromReportButton = addressFromReportButton;
    this.bottomSheet = bottomSheet;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationPrecisionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationPrecisionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root, which bind expects.
    // Attaching afterwards with addView gives the same tree while keeping that root in hand.
    View root = inflater.inflate(R.layout.location_precision_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationPrecisionBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // In this labeled block, every failed lookup breaks out to the code after it, while a full set
    // of views returns from inside. The throw below is therefore reached only on failure.
    missingId: {
      id = R.id.addressFromLatLng;
      TextView addressFromLatLng = ViewBindings.findChildViewById(rootView, id);
      if (addressFromLatLng == null) {
        break missingId;
      }

      id = R.id.addressFromLatlngButton;
      Button addressFromLatlngButton = ViewBindings.findChildViewById(rootView, id);
      if (addressFromLatlngButton == null) {
        break missingId;
      }

      id = R.id.addressFromReport;
      TextView addressFromReport = ViewBindings.findChildViewById(rootView, id);
      if (addressFromReport == null) {
        break missingId;
      }

      id = R.id.addressFromReportButton;
      Button addressFromReportButton = ViewBindings.findChildViewById(rootView, id);
      if (addressFromReportButton == null) {
        break missingId;
      }

      // bottomSheet is the root cast to LinearLayout, since the child search starts below the root
      // and would not find it.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      return new LocationPrecisionBottomSheetBinding((LinearLayout) rootView, addressFromLatLng,
          addressFromLatlngButton, addressFromReport, addressFromReportButton, bottomSheet,
          textView6);
    }
    // id still holds the failed lookup's id. For example, if only addressFromReport is missing,
    // the two earlier lookups succeeded and the message names addressFromReport.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
