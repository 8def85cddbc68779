/*
 * Wraps an inflated service request type row whose root is a LinearLayout, and holds typed
 * references to its selection icon, type label and privacy label. Callers either inflate the
 * layout through one of the two inflate methods or pass an existing view to bind. Both paths end
 * in bind, which looks up each required child once and throws as soon as one is absent. Every
 * field is final and set only by the private constructor, so a binding that exists holds all of
 * its views.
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

public final class ServiceRequestTypeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectedRequest;

  @NonNull
  public final TextView serviceRequestType;

  /**
   * The same object as rootView, exposed under the layout's container name; bind takes it by
   * casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout serviceRequestTypeContainer;

  @NonNull
  public final LinearLayout serviceRequestTypePrivacyLabel;

  private ServiceRequestTypeRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectedRequest, @NonNull TextView serviceRequestType,
      @NonNull LinearLayout serviceRequestTypeContainer,
      @NonNull LinearLayout serviceRequestTypePrivacyLabel) {
    this.rootView = rootView;
    this.selectedRequest = selectedRequest;
    this.serviceRequestType = serviceRequestType;
    this.serviceRequestTypeContainer = serviceRequestTypeContainer;
    this.serviceRequestTypePrivacyLabel = serviceRequestTypePrivacyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceRequestTypeRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row gets no layout params from a container and is left detached; the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceRequestTypeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row itself rather than the parent, and a given
    // parent only supplies layout params; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.service_request_type_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceRequestTypeRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup so that, after a break, it names the missing view; for example,
    // if the icon is found but the type label is not, the message names service_request_type.
    missingId: {
      id = R.id.selected_request;
      ImageView selectedRequest = ViewBindings.findChildViewById(rootView, id);
      if (selectedRequest == null) {
        break missingId;
      }

      id = R.id.service_request_type;
      TextView serviceRequestType = ViewBindings.findChildViewById(rootView, id);
      if (serviceRequestType == null) {
        break missingId;
      }

      // The root is the container itself, so this step cannot fail as a missing view and leaves id
      // unchanged; a root of another type throws ClassCastException here.
      LinearLayout serviceRequestTypeContainer = (LinearLayout) rootView;

      id = R.id.service_request_type_privacy_label;
      LinearLayout serviceRequestTypePrivacyLabel = ViewBindings.findChildViewById(rootView, id);
      if (serviceRequestTypePrivacyLabel == null) {
        break missingId;
      }

      return new ServiceRequestTypeRowBinding((LinearLayout) rootView, selectedRequest,
          serviceRequestType, serviceRequestTypeContainer, serviceRequestTypePrivacyLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
