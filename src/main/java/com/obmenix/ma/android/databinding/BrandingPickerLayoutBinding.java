/*
 * Binds the branding_picker_layout layout, a LinearLayout root holding a FrameLayout board
 * container and a RecyclerView of branding choices. bind finds board_container and then
 * branding_picker_container, and throws naming the first one absent. menuBrandingPicker is the
 * root cast to LinearLayout, so it and getRoot() are the same object.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class BrandingPickerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout boardContainer;

  /**
   * The RecyclerView that holds the branding choices; this binding only exposes it and attaches no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView brandingPickerContainer;

  /**
   * Not looked up by id; bind assigns the root view, so it is the same instance as rootView.
   */
  @NonNull
  public final LinearLayout menuBrandingPicker;

  private BrandingPickerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout boardContainer, @NonNull RecyclerView brandingPickerContainer,
      @NonNull LinearLayout menuBrandingPicker) {
    this.rootView = rootView;
    this.boardContainer = boardContainer;
    this.brandingPickerContainer = brandingPickerContainer;
    this.menuBrandingPicker = menuBrandingPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandingPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandingPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params only; attaching is done by hand below, so bind
    // always receives the LinearLayout root.
    View root = inflater.inflate(R.layout.branding_picker_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandingPickerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.board_container;
      FrameLayout boardContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardContainer == null) {
        break missingId;
      }

      id = R.id.branding_picker_container;
      RecyclerView brandingPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandingPickerContainer == null) {
        break missingId;
      }

      // The cast follows both lookups, so a missing child is reported before a root that is not a
      // LinearLayout can fail here with ClassCastException.
      LinearLayout menuBrandingPicker = (LinearLayout) rootView;

      return new BrandingPickerLayoutBinding((LinearLayout) rootView, boardContainer,
          brandingPickerContainer, menuBrandingPicker);
    }
    // For example, if board_container is found but branding_picker_container is not, id is
    // R.id.branding_picker_container, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
