/*
 * Binds a header row inflated from R.layout.service_request_type_header_row: a LinearLayout root
 * with one TextView, zone_header. inflate builds the tree, and bind finds the text view and
 * returns it with the root, or throws naming that id.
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

public final class ServiceRequestTypeHeaderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView zoneHeader;

  private ServiceRequestTypeHeaderRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView zoneHeader) {
    this.rootView = rootView;
    this.zoneHeader = zoneHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceRequestTypeHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters only; the row is attached through addView when
   * attachToParent is true, so a null parent is allowed only with false.
   */
  @NonNull
  public static ServiceRequestTypeHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_request_type_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceRequestTypeHeaderRowBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block means zone_header was not found, and the lines after it build the
    // error.
    missingId: {
      id = R.id.zone_header;
      TextView zoneHeader = ViewBindings.findChildViewById(rootView, id);
      if (zoneHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ServiceRequestTypeHeaderRowBinding((LinearLayout) rootView, zoneHeader);
    }
    // getResourceName expands R.id.zone_header into its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
