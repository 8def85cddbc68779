/*
 * Binds the board_empty_branding_state layout, whose ScrollView root holds two required text
 * views. bind finds no_branding_call_to_action and then no_branding_explanation, and throws naming
 * the first one that is absent. topLevel is not looked up by id; it is the root cast to
 * ScrollView, so topLevel and getRoot() return the same object.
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

public final class BoardEmptyBrandingStateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView noBrandingCallToAction;

  @NonNull
  public final TextView noBrandingExplanation;

  /**
   * Same instance as rootView; bind assigns it from the root rather than from a child lookup.
   */
  @NonNull
  public final ScrollView topLevel;

  private BoardEmptyBrandingStateBinding(@NonNull ScrollView rootView,
      @NonNull TextView noBrandingCallToAction, @NonNull TextView noBrandingExplanation,
      @NonNull ScrollView topLevel) {
    this.rootView = rootView;
    this.noBrandingCallToAction = noBrandingCallToAction;
    this.noBrandingExplanation = noBrandingExplanation;
    this.topLevel = topLevel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardEmptyBrandingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardEmptyBrandingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens through addView, so bind
    // always gets the ScrollView itself.
    View root = inflater.inflate(R.layout.board_empty_branding_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardEmptyBrandingStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.no_branding_call_to_action;
      TextView noBrandingCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (noBrandingCallToAction == null) {
        break missingId;
      }

      id = R.id.no_branding_explanation;
      TextView noBrandingExplanation = ViewBindings.findChildViewById(rootView, id);
      if (noBrandingExplanation == null) {
        break missingId;
      }

      // The cast comes after both text lookups, so a missing text view is reported before any
      // ClassCastException from a root that is not a ScrollView.
      ScrollView topLevel = (ScrollView) rootView;

      return new BoardEmptyBrandingStateBinding((ScrollView) rootView, noBrandingCallToAction,
          noBrandingExplanation, topLevel);
    }
    // For example, with the call-to-action present but the explanation absent, id is
    // R.id.no_branding_explanation when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
