/*
 * Holds typed references to the views of the place_empty_state layout, whose root is a ScrollView.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated view to bind; both paths end in bind, which looks up each required child by ID and
 * builds an instance only when every one is found. The root is exposed twice, through getRoot and
 * the placeEmptyStateContainer field, and both refer to the same object. A missing child stops
 * binding with a NullPointerException that names the resource ID.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class PlaceEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout backgroundContainer;

  @NonNull
  public final LinearLayout emptyStateCity;

  @NonNull
  public final TextView emptyStateCityText;

  @NonNull
  public final TextView emptyStateLogin;

  @NonNull
  public final LinearLayout emptyStateReport;

  @NonNull
  public final LinearLayout emptyStateSignUp;

  @NonNull
  public final ScrollView placeEmptyStateContainer;

  private PlaceEmptyStateBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout backgroundContainer, @NonNull LinearLayout emptyStateCity,
      @NonNull TextView emptyStateCityText, @NonNull TextView emptyStateLogin,
      @NonNull LinearLayout emptyStateReport, @NonNull LinearLayout emptyStateSignUp,
      @NonNull ScrollView placeEmptyStateContainer) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.emptyStateCity = emptyStateCity;
    this.emptyStateCityText = emptyStateCityText;
    this.emptyStateLogin = emptyStateLogin;
    this.emptyStateReport = emptyStateReport;
    this.emptyStateSignUp = emptyStateSignUp;
    this.placeEmptyStateContainer = placeEmptyStateContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params.
    // Attaching is done separately with addView, which keeps root as the layout's own top view;
    // LayoutInflater returns the parent instead when asked to attach.
    View root = inflater.inflate(R.layout.place_empty_state, parent, false);
    // When attachToParent is true, parent must be non-null. The one-argument inflate passes null
    // with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so the first failed lookup breaks out of
    // this block with id still holding that view's ID for the error below. Lookups run in a fixed
    // order, so if several views are missing only the first one checked is reported.
    missingId: {
      id = R.id.background_container;
      LinearLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.empty_state_city;
      LinearLayout emptyStateCity = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateCity == null) {
        break missingId;
      }

      id = R.id.empty_state_city_text;
      TextView emptyStateCityText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateCityText == null) {
        break missingId;
      }

      id = R.id.empty_state_login;
      TextView emptyStateLogin = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLogin == null) {
        break missingId;
      }

      id = R.id.empty_state_report;
      LinearLayout emptyStateReport = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateReport == null) {
        break missingId;
      }

      id = R.id.empty_state_sign_up;
      LinearLayout emptyStateSignUp = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateSignUp == null) {
        break missingId;
      }

      // Assumes the bound root is a ScrollView; any other view type fails here with
      // ClassCastException before an instance is built.
      ScrollView placeEmptyStateContainer = (ScrollView) rootView;

      return new PlaceEmptyStateBinding((ScrollView) rootView, backgroundContainer, emptyStateCity,
          emptyStateCityText, emptyStateLogin, emptyStateReport, emptyStateSignUp,
          placeEmptyStateContainer);
    }
    // Turns the numeric ID into its full resource name, in the package:type/entry form, so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
