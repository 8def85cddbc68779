/*
 * Holds typed references to the views of the location step layout, so callers reach them without
 * repeated lookups. An instance comes from inflate, which builds the tree from
 * R.layout.fragment_location_step and passes its root to bind, or from bind called on a tree that
 * is already inflated. bind looks up each required child by id in a fixed order and wraps the
 * included next-step button in its own binding. It throws on the first id it cannot find, so every
 * public field is non-null once an instance exists.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.views.EditTextWithBackDetect;

/**
 * All fields are final and set once by the private constructor, so a binding stays tied to the one
 * view tree it was built from.
 */
public final class FragmentLocationStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout candidateAddresses;

  @NonNull
  public final ImageButton changeMapType;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so content and
   * getRoot() return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final CardView linearLayout;

  /**
   * A binding for the included next-step button layout, built from the view found under
   * R.id.locationNextButton, so its inner views are reached through this field.
   */
  @NonNull
  public final NextStepButtonBinding locationNextButton;

  @NonNull
  public final ProgressBar locationProgressBar;

  @NonNull
  public final FrameLayout locationProgressBarWrapper;

  @NonNull
  public final TextView reportAttribution;

  @NonNull
  public final EditTextWithBackDetect reportStepperAddress;

  @NonNull
  public final ImageButton reportStepperAddressAction;

  @NonNull
  public final ImageButton searchLocationCancel;

  @NonNull
  public final FrameLayout stepperMapBackground;

  @NonNull
  public final ImageButton useMyLocationButton;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentLocationStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout candidateAddresses, @NonNull ImageButton changeMapType,
      @NonNull ConstraintLayout content, @NonNull Guideline guideline5,
      @NonNull ImageView imageView3, @NonNull CardView linearLayout,
      @NonNull NextStepButtonBinding locationNextButton, @NonNull ProgressBar locationProgressBar,
      @NonNull FrameLayout locationProgressBarWrapper, @NonNull TextView reportAttribution,
      @NonNull EditTextWithBackDetect reportStepperAddress,
      @NonNull ImageButton reportStepperAddressAction, @NonNull ImageButton searchLocationCancel,
      @NonNull FrameLayout stepperMapBackground, @NonNull ImageButton useMyLocationButton) {
    this.rootView = rootView;
    this.candidateAddresses = candidateAddresses;
    this.changeMapType = changeMapType;
    this.content = content;
    this.guideline5 = guideline5;
    this.imageView3 = imageView3;
    this.linearLayout = linearLayout;
    this.locationNextButton = locationNextButton;
    this.locationProgressBar = locationProgressBar;
    this.locationProgressBarWrapper = locationProgressBarWrapper;
    this.reportAttribution = reportAttribution;
    this.reportStepperAddress = reportStepperAddress;
    this.reportStepperAddressAction = reportStepperAddressAction;
    this.searchLocationCancel = searchLocationCancel;
    this.stepperMapBackground = stepperMapBackground;
    this.useMyLocationButton = useMyLocationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationStepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, and the caller must add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for parent's type
    // while still returning the layout's own root. Attaching here would return parent instead,
    // which bind cannot use. Attaching is therefore done by hand below, and parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_location_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationStepBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // id is set before each lookup, so after a break it still names the view that failed; only the
    // first missing id is reported.
    missingId: {
      id = R.id.candidateAddresses;
      // findChildViewById returns its result typed by the assignment, so a view with this id but
      // another class throws ClassCastException instead of the missing-view error.
      LinearLayout candidateAddresses = ViewBindings.findChildViewById(rootView, id);
      if (candidateAddresses == null) {
        break missingId;
      }

      id = R.id.changeMapType;
      ImageButton changeMapType = ViewBindings.findChildViewById(rootView, id);
      if (changeMapType == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only below the root. A root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      CardView linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.locationNextButton;
      View locationNextButton = ViewBindings.findChildViewById(rootView, id);
      if (locationNextButton == null) {
        break missingId;
      }
      NextStepButtonBinding binding_locationNextButton = NextStepButtonBinding.bind(locationNextButton);

      id = R.id.locationProgressBar;
      ProgressBar locationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (locationProgressBar == null) {
        break missingId;
      }

      id = R.id.locationProgressBarWrapper;
      FrameLayout locationProgressBarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (locationProgressBarWrapper == null) {
        break missingId;
      }

      id = R.id.report_attribution;
      TextView reportAttribution = ViewBindings.findChildViewById(rootView, id);
      if (reportAttribution == null) {
        break missingId;
      }

      id = R.id.report_stepper_address;
      EditTextWithBackDetect reportStepperAddress = ViewBindings.findChildViewById(rootView, id);
      if (reportStepperAddress == null) {
        break missingId;
      }

      id = R.id.report_stepper_address_action;
      ImageButton reportStepperAddressAction = ViewBindings.findChildViewById(rootView, id);
      if (reportStepperAddressAction == null) {
        break missingId;
      }

      id = R.id.searchLocationCancel;
      ImageButton searchLocationCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationCancel == null) {
        break missingId;
      }

      id = R.id.stepperMapBackground;
      FrameLayout stepperMapBackground = ViewBindings.findChildViewById(rootView, id);
      if (stepperMapBackground == null) {
        break missingId;
      }

      id = R.id.useMyLocationButton;
      ImageButton useMyLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (useMyLocationButton == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root is passed both as rootView and
      // as content.
      return new FragmentLocationStepBinding((ConstraintLayout) rootView, candidateAddresses,
          changeMapType, content, guideline5, imageView3, linearLayout, binding_locationNextButton,
          locationProgressBar, locationProgressBarWrapper, reportAttribution, reportStepperAddress,
          reportStepperAddressAction, searchLocationCancel, stepperMapBackground, useMyLocationButton);
    }
    // getResourceName gives the full package:type/entry form, so a missing useMyLocationButton
    // yields a message ending in ":id/useMyLocationButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
