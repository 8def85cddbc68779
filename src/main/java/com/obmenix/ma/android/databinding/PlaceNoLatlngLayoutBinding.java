/*
 * Binds the place_no_latlng_layout view tree, whose root is a ScrollView with two required text
 * children. Inflating or binding follows the same route as the other bindings: both inflate
 * overloads end in bind, which fails fast with a NullPointerException naming the first absent ID.
 * The topLevel field and getRoot return the same root view.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class PlaceNoLatlngLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView noPlaceCallToAction;

  @NonNull
  public final TextView noPlaceExplanation;

  @NonNull
  public final ScrollView topLevel;

  private PlaceNoLatlngLayoutBinding(@NonNull ScrollView rootView,
      @NonNull TextView noPlaceCallToAction, @NonNull TextView noPlaceExplanation,
      @NonNull ScrollView topLevel) {
    this.rootView = rootView;
    this.noPlaceCallToAction = noPlaceCallToAction;
    this.noPlaceExplanation = noPlaceExplanation;
    this.topLevel = topLevel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceNoLatlngLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceNoLatlngLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens through addView below, and
    // only when requested.
    View root = inflater.inflate(R.layout.place_no_latlng_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceNoLatlngLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The call-to-action view is checked first, so if both children are absent the error names
      // this ID.
      id = R.id.no_place_call_to_action;
      TextView noPlaceCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (noPlaceCallToAction == null) {
        break missingId;
      }

      id = R.id.no_place_explanation;
      TextView noPlaceExplanation = ViewBindings.findChildViewById(rootView, id);
      if (noPlaceExplanation == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after both child lookups
      // have succeeded.
      ScrollView topLevel = (ScrollView) rootView;

      return new PlaceNoLatlngLayoutBinding((ScrollView) rootView, noPlaceCallToAction,
          noPlaceExplanation, topLevel);
    }
    // Reached only through a break above, when id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
